/*
 * Gives the goods-management screens one place to get network calls: each public method takes the
 * request body or upload parts built by its caller and returns the observable from a service
 * interface, without changing the data. Most methods get GoodsServiceApi through
 * ServiceFactory.findApiService. The sub-shop lookup uses SubShopServiceApi, and the two machine
 * calls use MachineServiceApi. Three methods go through ApiManager instances and return RxJava 1
 * rx.Observable, while the rest return RxJava 2 io.reactivex.Observable of CommonResult, so
 * callers must subscribe with the matching library. The class declares no fields, so calls share
 * no state here beyond the values read from SpUtil.
 */
package com.norlarix.blibaomerchant.ui.goods.mvp.model;

import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.GoodsServiceApi;
import com.norlarix.blibaomerchant.api.service.MachineServiceApi;
import com.norlarix.blibaomerchant.api.service.SubShopServiceApi;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.CookingTypeBean;
import com.norlarix.blibaomerchant.entity.GoodsCookingInfo;
import com.norlarix.blibaomerchant.entity.HttpResult;
import com.norlarix.blibaomerchant.entity.ListWrapBean;
import com.norlarix.blibaomerchant.entity.MachineBean;
import com.norlarix.blibaomerchant.entity.ProperManagerHostInfo;
import com.norlarix.blibaomerchant.entity.ShopDetail;
import com.norlarix.blibaomerchant.entity.SpecificationListInfo;
import com.norlarix.blibaomerchant.entity.SubShopperListInfo;
import com.norlarix.blibaomerchant.entity.UploadPicturesInfo;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsBeanNew;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsCategoryBean;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsChooseBean;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsDetailBean;
import com.norlarix.blibaomerchant.ui.goods.bean.MealGroupBean;
import com.norlarix.blibaomerchant.ui.goods.bean.MealGroupDetailBean;
import com.norlarix.blibaomerchant.ui.goods.bean.StatisticsCategoryBean;
import com.norlarix.blibaomerchant.ui.goods.bean.TagBean;
import com.norlarix.blibaomerchant.ui.goods.bean.UnitBean;
import com.norlarix.blibaomerchant.utils.SpUtil;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Holds no request logic of its own: building each RequestBody is left to the caller, and no
 * schedulers or error handling are applied, so threading and failures are handled by whoever
 * subscribes.
 */
public class ManagerModel extends BaseModel {

    /**
     * Returns the category list for the plain goods screen; findMenuCategoryList below returns the
     * same element type from the separate ForGoodsGroup endpoint, so the two are not
     * interchangeable.
     */
    public Observable<CommonResult<List<GoodsCategoryBean>>> findCategoryList(RequestBody requestBody) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).findCategoryList(requestBody);
    }

    public Observable<CommonResult<List<GoodsCategoryBean>>> findMenuCategoryList(RequestBody requestBody) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).findCategoryListForGoodsGroup(requestBody);
    }

    public Observable<CommonResult<StatisticsCategoryBean>> findPageStatisticsCategoryList(RequestBody requestBody) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).findPageStatisticsCategoryList(requestBody);
    }

    /**
     * The full GoodsBeanNew page wrapper is returned here, whereas the goods-group variant below
     * returns only a ListWrapBean of its nested ListBean rows, so a caller switching between them
     * must unwrap the result differently.
     */
    public Observable<CommonResult<GoodsBeanNew>> findPageGoodsList(RequestBody requestBody) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).findPageGoodsList(requestBody);
    }

    public Observable<CommonResult<ListWrapBean<GoodsBeanNew.PageStoreGoodsBean.ListBean>>> findPageGoodsListForGoodsGroup(RequestBody requestBody) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).findPageGoodsListForGoodsGroup(requestBody);
    }

    public Observable<CommonResult<GoodsChooseBean>> findPageGoodsSizeList(RequestBody requestBody) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).findPageGoodsSizeList(requestBody);
    }

    public Observable<CommonResult<List<UnitBean>>> findUnitList(RequestBody requestBody) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).findUnitList(requestBody);
    }

    /**
     * Uses the image-upload ApiManager instance with a url supplied per call; petitionMap carries
     * the plain RequestBody fields and maps carries the MultipartBody parts, and the reply comes
     * back as HttpResult rather than CommonResult.
     */
    public rx.Observable<HttpResult<UploadPicturesInfo>> uploadPictures(String url, Map<String, RequestBody> petitionMap, Map<String, MultipartBody> maps) {
        return ApiManager.getApiUploadImgInstance().uploadPictures(url, petitionMap, maps);
    }

    public Observable<CommonResult<SpecificationListInfo>> findPageSpecificationList(RequestBody body) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).findPageSpecificationList(body);
    }

    public Observable<CommonResult<ProperManagerHostInfo>> findPropertyPage(RequestBody body) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).findPropertyPage(body);
    }

    public Observable<CommonResult<GoodsCookingInfo>> findGoodsCooking(RequestBody body) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).findGoodsCooking(body);
    }

    public Observable<CommonResult<GoodsDetailBean>> findGoodsByGoodsIdForDetails(RequestBody requestBody) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).findGoodsByGoodsIdForDetails(requestBody);
    }

    /**
     * Deletion goes to its own endpoint here, separate from the batch updateGoodsByIds call below;
     * the payload inside CommonResult is only a String.
     */
    public Observable<CommonResult<String>> deleteGoodsByIds(RequestBody requestBody) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).deleteGoodsByIds(requestBody);
    }

    public Observable<CommonResult<List<CookingTypeBean>>> findGoodsCookingType(RequestBody requestBody) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).findGoodsCookingType(requestBody);
    }

    public Observable<CommonResult<List<TagBean>>> findSysDictionaryList(RequestBody requestBody) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).findSysDictionaryList(requestBody);
    }

    /**
     * saveGoods and updateGoods serve ordinary goods, while packaged goods have their own
     * savePackageGoods and updatePackageGoods endpoints, so the caller picks both the goods kind
     * and create-or-update.
     */
    public Observable<CommonResult<String>> saveGoods(RequestBody requestBody) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).saveGoods(requestBody);
    }

    public Observable<CommonResult<String>> savePackageGoods(RequestBody requestBody) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).savePackageGoods(requestBody);
    }

    public Observable<CommonResult<String>> updateGoods(RequestBody requestBody) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).updateGoods(requestBody);
    }

    public Observable<CommonResult<String>> updatePackageGoods(RequestBody requestBody) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).updatePackageGoods(requestBody);
    }

    /**
     * Takes no arguments: the shopper id is read as an int and the machine id as a long from
     * SpUtil on every call, so both must be stored before this runs, and later changes to them
     * affect the next call.
     */
    public rx.Observable<ShopDetail> getShopperDetailStr() {
        return ApiManager.getSyncInstance().getShopperDetailStr(SpUtil.getInt("shopperPId"),
                SpUtil.getLong("machineId"));
    }

    /**
     * Takes the same arguments as uploadPictures but goes through the string upload instance, so
     * the response arrives as a raw String that the subscriber has to interpret itself.
     */
    public rx.Observable<String> getUploading(String url, Map<String, RequestBody> petitionMap, Map<String, MultipartBody> maps) {
        return ApiManager.getUploadInstanceStr().getUploading(url, petitionMap, maps);
    }

    //-------------------------------------批量商品操作--------------------------------------------------------
    //查询子店铺
    public Observable<CommonResult<List<SubShopperListInfo>>> findSubShopperList(RequestBody body) {
        // The only method here backed by SubShopServiceApi rather than GoodsServiceApi.
        return ServiceFactory.findApiService(SubShopServiceApi.class).findSubShopperList(body);
    }

    public Observable<CommonResult<String>> saveShelvesGoodsShopForBatch(RequestBody body) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).saveShelvesGoodsShopForBatch(body);
    }

    public Observable<CommonResult<String>> saveOrUpdateProUpperLowerShelvesForBatch(RequestBody body) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).saveOrUpdateProUpperLowerShelvesForBatch(body);
    }

    public Observable<CommonResult<String>> saveGoodsToShopForBatch(RequestBody body) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).saveGoodsToShopForBatch(body);
    }

    /**
     * useGoodsToStore and saveGoodsToShopForBatch have the same signature but go to separate
     * endpoints; the model adds nothing to tell them apart.
     */
    public Observable<CommonResult<String>> useGoodsToStore(RequestBody body) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).useGoodsToStore(body);
    }

    //    转移分类
    public Observable<CommonResult<String>> saveRelGoodsCategoryForBatch(RequestBody body) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).saveRelGoodsCategoryForBatch(body);
    }

    /**
     * 批量操作商品上架，下架，删除
     */
    public Observable<CommonResult<String>> updateGoodsByIds(RequestBody body) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).updateGoodsByIds(body);
    }

    /**
     * 批量操作估清
     */
    public Observable<CommonResult<String>> updateStoreGoodsForShop(RequestBody body) {
        // This and saveGoodsSelloutForBatch below have identical signatures but hit different
        // endpoints; which one runs is decided by the caller, not here.
        return ServiceFactory.findApiService(GoodsServiceApi.class).updateStoreGoodsForShop(body);
    }

    /**
     * 批量操作 沽清
     */
    public Observable<CommonResult<String>> saveGoodsSelloutForBatch(RequestBody body) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).saveGoodsSelloutForBatch(body);
    }

    /**
     * 批量操作 锁定
     */
    public Observable<CommonResult<String>> saveGoodsIFLockForBatch(RequestBody body) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).saveGoodsIFLockForBatch(body);
    }


    /**
     * 获取分类（套餐组，套系组）列表
     */
    public Observable<CommonResult<List<MealGroupBean>>> findPackageAndSuitGroupList(RequestBody body) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).findPackageAndSuitGroupList(body);
    }

    /**
     * 查看套餐详情
     */
    public Observable<CommonResult<MealGroupDetailBean>> findSuitGroupDetailBySuitGroupIds(RequestBody body) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).findSuitGroupDetailBySuitGroupIds(body);
    }

    //    查询机具列表
    public Observable<CommonResult<MachineBean>> findMachineList(RequestBody careParams) {
        // findMachineList and saveMachineGoods are the two methods backed by MachineServiceApi;
        // the machine list arrives wrapped in a single MachineBean rather than a List.
        return ServiceFactory.findApiService(MachineServiceApi.class).findMachineList(careParams);
    }

    //-------------------保存套餐商品到多个机器
    public Observable<CommonResult<String>> saveMachineGoods(RequestBody careParams) {
        return ServiceFactory.findApiService(MachineServiceApi.class).saveMachineGoods(careParams);
    }

    //------------------根据商品Id查询套餐商品
    public Observable<CommonResult<String>> findPackageGoodsByGoodsIds(RequestBody referenceParams) {
        // Although it queries by goods ids, the response is declared as CommonResult<String>, so
        // whatever the server returns reaches subscribers typed as a string.
        return ServiceFactory.findApiService(GoodsServiceApi.class).findPackageGoodsByGoodsIds(referenceParams);
    }

    //    添加新店铺时，初始化数据
    public Observable<CommonResult<String>> saveInitializeDataForNewStore(RequestBody requestBody) {
        // Like every save and update method in this class, it returns only a String payload inside
        // CommonResult, so success or failure has to be read from that wrapper by the subscriber.
        return ServiceFactory.findApiService(GoodsServiceApi.class).saveInitializeDataForNewStore(requestBody);
    }
}

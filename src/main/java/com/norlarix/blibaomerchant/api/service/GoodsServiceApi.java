/*
 * Declares the Retrofit endpoints for the goods catalogue. They cover cooking methods, tags,
 * units, goods, categories, specifications, properties, packages and suit groups, goods groups,
 * and sell-out and lock switches. Every method except uploadPictures POSTs one caller-built OkHttp
 * RequestBody and returns an Observable of CommonResult, which does nothing until it is
 * subscribed. uploadPictures is multipart: the full address comes from @Url, with text parts and
 * file parts in two separate PartMaps. Some paths back two methods, such as
 * goods/updateGoodsByIds, property/updateProperty and packageGoods/findPackageGoodsById, so such
 * methods differ only in the body sent and the type decoded.
 */
package com.norlarix.blibaomerchant.api.service;

import com.norlarix.blibaomerchant.api.retrofitbuild.UrlEnum;
import com.norlarix.blibaomerchant.api.retrofitbuild.YUrl;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.entity.CookingTypeBean;
import com.norlarix.blibaomerchant.entity.FindPropTypeBean;
import com.norlarix.blibaomerchant.entity.FindPropTypeInfo;
import com.norlarix.blibaomerchant.entity.GoodsCookingInfo;
import com.norlarix.blibaomerchant.entity.GoodsDetailsInfo;
import com.norlarix.blibaomerchant.entity.GoodsGroupList;
import com.norlarix.blibaomerchant.entity.GoodsMenuBean;
import com.norlarix.blibaomerchant.entity.GoodsMenuConflictInfo;
import com.norlarix.blibaomerchant.entity.ListWrapBean;
import com.norlarix.blibaomerchant.entity.NewClassInfo;
import com.norlarix.blibaomerchant.entity.ProperManagerHostInfo;
import com.norlarix.blibaomerchant.entity.PropertyDetailByIdInfo;
import com.norlarix.blibaomerchant.entity.SpecificationInfo;
import com.norlarix.blibaomerchant.entity.SpecificationListInfo;
import com.norlarix.blibaomerchant.entity.UploadPicturesInfo;
import com.norlarix.blibaomerchant.ui.activity.main.menu.menugoods.MenuMachineBean;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsBeanNew;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsCategoryBean;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsChooseBean;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsDetailBean;
import com.norlarix.blibaomerchant.ui.goods.bean.MealGroupBean;
import com.norlarix.blibaomerchant.ui.goods.bean.MealGroupDetailBean;
import com.norlarix.blibaomerchant.ui.goods.bean.StatisticsCategoryBean;
import com.norlarix.blibaomerchant.ui.goods.bean.TagBean;
import com.norlarix.blibaomerchant.ui.goods.bean.UnitBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

/**
 * 用途:  商品相关请求接口
 */
@YUrl(UrlEnum.SCM_GOODS)
public interface GoodsServiceApi {

    /**
     * 上传图片，完整地址由调用方通过 url 传入
     */
    @Multipart
    @POST("")
    Observable<CommonResult<UploadPicturesInfo>> uploadPictures(@Url String url, @PartMap Map<String, RequestBody> descriptionMap,
                                                                @PartMap Map<String, MultipartBody> Uripicture);

    /**
     * 拉取做法类型
     */
    @POST("goodsCooking/findGoodsCookingType")
    Observable<CommonResult<List<CookingTypeBean>>> findGoodsCookingType(@Body RequestBody body);

    /**
     * Fetches cooking-method data from goodsCooking/findGoodsCooking. The body is a raw OkHttp
     * RequestBody, so Retrofit applies no converter to it and the caller must set both its content
     * and its media type. Only the response is converted, into a single GoodsCookingInfo.
     * findGoodsCookingType above instead yields a List of CookingTypeBean. The save, delete and
     * update calls that follow share this prefix and body style.
     */
    @POST("goodsCooking/findGoodsCooking")
    Observable<CommonResult<GoodsCookingInfo>> findGoodsCooking(@Body RequestBody body);

    /**
     * Saves a cooking method. Like the delete and update calls below, its result is typed only as
     * CommonResult of String, so no saved record is decoded. A screen that needs the stored state
     * has to call findGoodsCooking again once this Observable completes. Nothing is sent until the
     * Observable is subscribed.
     */
    @POST("goodsCooking/saveGoodsCooking")
    Observable<CommonResult<String>> saveGoodsCooking(@Body RequestBody body);

    /**
     * Deletes a cooking method. The signature carries no id, so which record is targeted is
     * decided entirely by the caller-built body. Each subscription to the returned Observable
     * issues its own HTTP call, so subscribing twice sends the delete twice.
     */
    @POST("goodsCooking/deleteGoodsCooking")
    Observable<CommonResult<String>> deleteGoodsCooking(@Body RequestBody body);

    /**
     * Updates an existing cooking method at its own path, separate from saveGoodsCooking. The
     * interface forwards either body unchanged, so the caller picks the path according to whether
     * the record is new or existing.
     */
    @POST("goodsCooking/updateGoodsCooking")
    Observable<CommonResult<String>> updateGoodsCooking(@Body RequestBody body);


    /**
     * 商品标签
     **/
    @POST("goods/findSysDictionaryList")
    Observable<CommonResult<List<TagBean>>> findSysDictionaryList(@Body RequestBody body);

    /**
     * 商品单位列表
     **/
    @POST("goods/findUnitList")
    Observable<CommonResult<List<UnitBean>>> findUnitList(@Body RequestBody body);

    /**
     * 更新商品信息
     **/
    @POST("goods/updateGoods")
    Observable<CommonResult<String>> updateGoods(@Body RequestBody body);

    /**
     * 批量删除商品
     **/
    @POST("goods/updateGoodsByIds")
    Observable<CommonResult<String>> deleteGoodsByIds(@Body RequestBody body);

    /**
     * 添加商品信息
     */
    @POST("goods/saveGoods")
    Observable<CommonResult<String>> saveGoods(@Body RequestBody body);

    /**
     * 新增或更新商品分类
     */
    @POST("category/saveOrUpdateCategory")
    Observable<CommonResult<String>> saveOrUpdateCategory(@Body RequestBody body);


    /**
     * 添加子分类
     */
    @POST("category/saveSubCategory")
    Observable<CommonResult<String>> saveSubCategory(@Body RequestBody body);

    /**
     * 更新子分类
     */
    @POST("category/updateSubCategory")
    Observable<CommonResult<String>> updateSubCategory(@Body RequestBody body);

    /**
     * 修改子分类所属类
     */
    @POST("category/updateSubCategoryParentId")
    Observable<CommonResult<String>> updateSubCategoryParentId(@Body RequestBody body);

    /**
     * “重置为店铺价”
     */
    @POST("goods/updateGroupPriceToStoreGroup")
    Observable<CommonResult<String>> resetRelGoodsGroupByGoodsId(@Body RequestBody body);

    /**
     * 修改商品信息
     */
    @POST("goods/updateGoodsByIds")
    Observable<CommonResult<String>> updateGoodsByIds(@Body RequestBody body);

    /**
     * 规格列表
     */
    @POST("specification/findSpecificationList")
    Observable<CommonResult<List<SpecificationInfo>>> findSpecificationList(@Body RequestBody body);

    /**
     * 保存规格
     */
    @POST("specification/saveSpecification")
    Observable<CommonResult<String>> saveSpecificationList(@Body RequestBody body);

    /**
     * 删除规格
     */
    @POST("specification/deleteSpecification")
    Observable<CommonResult<String>> deleteSpecification(@Body RequestBody body);


    /**
     * 删除分类
     */
    @POST("category/deleteCategoryForBatch")
    Observable<CommonResult<String>> deleteCategoryForBatch(@Body RequestBody body);

    /**
     * Sends a batch shelving request for goods across shops to goods/saveShelvesGoodsShopForBatch.
     * All items travel in one RequestBody and one HTTP call, and the reply is decoded only as
     * CommonResult of String. The other batch calls here, such as saveRelGoodsCategoryForBatch and
     * saveGoodsToShopForBatch, follow the same pattern of one body and a string result.
     */
    @POST("goods/saveShelvesGoodsShopForBatch")
    Observable<CommonResult<String>> saveShelvesGoodsShopForBatch(@Body RequestBody body);

    /**
     * 批量设置商品分类
     */
    @POST("goods/saveRelGoodsCategoryForBatch")
    Observable<CommonResult<String>> saveRelGoodsCategoryForBatch(@Body RequestBody body);

    /**
     * 批量删除属性
     */
    @POST("property/deletePropForBatch")
    Observable<CommonResult<String>> deletePropForBatch(@Body RequestBody body);

    /**
     * 属性批量绑定商品
     */
    @POST("property/bindingPropGoodForBatch")
    Observable<CommonResult<String>> bindingPropGoodForBatch(@Body RequestBody body);


    /**
     * 查询系统分组是否存在
     */
    @POST("goodsGroup/findSystemGroupIsExist")
    Observable<CommonResult<Boolean>> findSystemGroupIsExist(@Body RequestBody body);

    /**
     * 创建系统分组
     */
    @POST("goodsGroup/createSystemGroup")
    Observable<CommonResult<String>> createSystemGroup(@Body RequestBody body);


    /**
     * 根据门店id和属性类型获取属性分类
     */
    @POST("property/findPropType")
    Observable<CommonResult<List<FindPropTypeInfo>>> findPropType(@Body RequestBody body);


    /**
     * 查询属性详情
     */
    @POST("property/findPropertyDetailById")
    Observable<CommonResult<PropertyDetailByIdInfo>> findPropertyDetailById(@Body RequestBody body);

    /**
     * 查询属性分页
     */
    @POST("property/findPropertyPage")
    Observable<CommonResult<ProperManagerHostInfo>> findPropertyPage(@Body RequestBody body);

    /**
     * 新增或编辑属性基础信息
     */
    @POST("property/updateProperty")
    Observable<CommonResult<NewClassInfo>> updatePropClassById(@Body RequestBody body);

    /**
     * 修改属性分类
     */
    @POST("property/updateProperty")
    Observable<CommonResult<String>> updateProperty(@Body RequestBody body);

    /**
     * 批量保存属性上下架状态
     */
    @POST("property/saveOrUpdatePropUpperLowerShelvesForBatch")
    Observable<CommonResult<String>> saveOrUpdateProUpperLowerShelvesForBatch(@Body RequestBody body);

    /**
     * Looks up property information at property/findPropertyInfo and decodes it as a
     * FindPropTypeBean. findPropType returns a List of FindPropTypeInfo, and
     * findPropertyDetailById returns a PropertyDetailByIdInfo. So the three property lookups are
     * not interchangeable, even though all take the same parameter type.
     */
    @POST("property/findPropertyInfo")
    Observable<CommonResult<FindPropTypeBean>> findPropertyInfo(@Body RequestBody body);


    /**
     * Queries goods/findStoreNum. The value comes back as a String inside CommonResult rather than
     * as a numeric type, so a caller that needs a number must parse it and handle text that does
     * not parse.
     */
    @POST("goods/findStoreNum")
    Observable<CommonResult<String>> findStoreNum(@Body RequestBody body);

    /**
     * 修改规格
     */
    @POST("specification/updateSpecification")
    Observable<CommonResult<String>> updateSpecification(@Body RequestBody body);

    /**
     * 分页查询规格列表
     */
    @POST("specification/findPageSpecificationList")
    Observable<CommonResult<SpecificationListInfo>> findPageSpecificationList(@Body RequestBody body);

    /**
     * 分页的商品分类统计列表
     */
    @POST("goods/findPageStatisticsCategoryList")
    Observable<CommonResult<StatisticsCategoryBean>> findPageStatisticsCategoryList(@Body RequestBody body);

    /**
     * 下发商品
     */
    @POST("goods/saveGoodsToShopForBatch")
    Observable<CommonResult<String>> saveGoodsToShopForBatch(@Body RequestBody body);

    /**
     * 开启/关闭属性沽清
     */
    @POST("property/saveGoodsPropSellout")
    Observable<CommonResult<String>> saveGoodsPropSellout(@Body RequestBody body);

    /**
     * 属性批量绑定门店
     */
    @POST("property/bindingPropStoreForBatch")
    Observable<CommonResult<String>> bindingPropStoreForBatch(@Body RequestBody body);

    /**
     * 新门店初始化商品数据
     */
    @POST("goods/saveInitializeDataForNewStore")
    Observable<CommonResult<String>> saveInitializeDataForNewStore(@Body RequestBody body);

    /**
     * 从云店选购商品
     */
    @POST("goods/updatePriceShopToStroeReqTO")
    Observable<CommonResult<String>> useGoodsToStore(@Body RequestBody body);

    /**
     * 更新云店商品
     */
    @POST("goods/updateStoreGoodsForShop")
    Observable<CommonResult<String>> updateStoreGoodsForShop(@Body RequestBody body);


    /**
     *查询开单商品列表
     */
    @POST("goods/findPageGoodsAndSizeList")
    Observable<CommonResult<GoodsChooseBean>> findPageGoodsSizeList(@Body RequestBody body);


    /**
     * 拉取套餐商品
     */
    @POST("goods/findPackageGoodsByGoodsIds")
    Observable<CommonResult<String>> findPackageGoodsByGoodsIds(@Body RequestBody body);

    /**
     * 拉取套餐详情
     */
    @POST("packageGoods/findPackageGoodsById")
    Observable<CommonResult<GoodsDetailsInfo>> findPackageGoodsById(@Body RequestBody body);

    /**
     * 拉取商品详情
     */
    @POST("packageGoods/findPackageGoodsById")
    Observable<CommonResult<GoodsDetailBean>> findGoodsByGoodsIdForDetails(@Body RequestBody body);

    /**
     * 保存套餐
     */
    @POST("packageGoods/savePackageGoods")
    Observable<CommonResult<String>> savePackageGoods(@Body RequestBody body);

    /**
     * 更新套餐内容
     */
    @POST("packageGoods/updatePackageGoods")
    Observable<CommonResult<String>> updatePackageGoods(@Body RequestBody body);

    /**
     * 拉取套餐及套餐组列表
     */
    @POST("suitGroupGoods/findPackageAndSuitGroupList")
    Observable<CommonResult<List<MealGroupBean>>> findPackageAndSuitGroupList(@Body RequestBody body);

    /**
     * 拉取套餐组详情
     */
    @POST("suitGroupGoods/findSuitGroupDetailBySuitGroupIds")
    Observable<CommonResult<MealGroupDetailBean>> findSuitGroupDetailBySuitGroupIds(@Body RequestBody body);

    /**
     * 修改分组
     */
    @POST("goodsGroup/updateGoodsGroupById")
    Observable<CommonResult<String>> updateGoodsGroupById(@Body RequestBody body);

    /**
     * 保存分组商品
     */
    @POST("goodsGroup/saveGoodsGroupGoods")
    Observable<CommonResult<String>> saveGoodsGroupGoods(@Body RequestBody body);

    /**
     * 查询商品归属分组
     */
    @POST("goodsGroup/findGoodsGroupById")
    Observable<CommonResult<GoodsGroupList>> findGoodsGroupById(@Body RequestBody body);

    /**
     * 分页查询分组列表
     */
    @POST("goodsGroup/findPageGoodsGroupList")
    Observable<CommonResult<ListWrapBean<GoodsGroupList>>> findPageGoodsGroupList(@Body RequestBody body);

    /**
     * 查询分组内商品列表
     */
    @POST("goodsGroup/findGoodsListByGoodsGroupId")
    Observable<CommonResult<ListWrapBean<GoodsMenuBean>>> findGoodsListByGoodsGroupId(@Body RequestBody body);

    /**
     * 复制分组
     */
    @POST("goodsGroup/copyGoodsGroup")
    Observable<CommonResult<String>> copyGoodsGroup(@Body RequestBody body);


    /**
     * 移动商品分组
     */
    @POST("goodsGroup/saveRelGoodsGroupByGoodsId")
    Observable<CommonResult<String>> saveRelGoodsGroupByGoodsId(@Body RequestBody body);


    /**
     * 删除分组
     */
    @POST("goodsGroup/deleteGoodsGroup")
    Observable<CommonResult<ListWrapBean<GoodsGroupList>>> deleteGoodsGroup(@Body RequestBody body);

    /**
     * 批量删除商品
     */
    @POST("goodsGroup/batchDeleteGoodsByGoodsIds")
    Observable<CommonResult<String>> batchDeleteGoodsByGoodsIds(@Body RequestBody body);

    /***
     * 批量删除分组
     */
    @POST("goodsGroup/batchDeleteGoodsGroup")
    Observable<CommonResult<ListWrapBean<GoodsGroupList>>> batchDeleteGoodsGroup(@Body RequestBody body);

    /**
     * 查询分组关联的机器列表
     */
    @POST("goodsGroup/findMachineListByGroupId")
    Observable<CommonResult<List<MenuMachineBean>>> findMachineListByGroupId(@Body RequestBody body);

    /**
     * 批量修改分组
     */
    @POST("goodsGroup/batchUpdateGoodsGroup")
    Observable<CommonResult<GoodsMenuConflictInfo>> batchUpdateGoodsGroup(@Body RequestBody body);


    /**
     * 批量删除商品分组的商品
     */
    @POST("goodsGroup/deleteRelGoodsGroupByGoodsIds")
    Observable<CommonResult<String>> batchDeleteGoodsByGoodsIdsList(@Body RequestBody body);


    /**
     * 拉取分类单品列表
     */
    @POST("goods/findPageGoodsListForGoodsGroup")
    Observable<CommonResult<ListWrapBean<GoodsBeanNew.PageStoreGoodsBean.ListBean>>> findPageGoodsListForGoodsGroup(@Body RequestBody body);


    /**
     * 拉取商品分类列表
     */
    @POST("category/findCategoryList")
    Observable<CommonResult<List<GoodsCategoryBean>>> findCategoryList(@Body RequestBody body);

    /**
     * 拉取分组商品分类列表
     */
    @POST("goodsGroup/findCategoryListForGoodsGroup")
    Observable<CommonResult<List<GoodsCategoryBean>>> findCategoryListForGoodsGroup(@Body RequestBody body);

    /**
     *导入外部商品到分组
     */
    @POST("goodsGroup/importGoodsGroup")
    Observable<CommonResult<String>> importGoodsGroup(@Body RequestBody body);

    /**
     * 拉取商品列表
     */
    @POST("goods/findGoodsListForIndex")
    Observable<CommonResult<GoodsBeanNew>> findPageGoodsList(@Body RequestBody body);


    /**
     * 开启/关闭沽清功能
     */
    @YUrl(UrlEnum.SELLOUT_LOCK)
    @POST("goods/storeConfig/saveGoodsSelloutForBatch")
    Observable<CommonResult<String>> saveGoodsSelloutForBatch(@Body RequestBody body);

    /**
     * 开启/关闭锁菜功能
     */
    @YUrl(UrlEnum.SELLOUT_LOCK)
    @POST("goods/storeConfig/saveGoodsIfLockedForBatch")
    Observable<CommonResult<String>> saveGoodsIFLockForBatch(@Body RequestBody body);


    /**
     * 批量保存属性上下架状态
     */
    @POST("property/saveOrUpdatePropUpperLowerShelvesForBatch")
    Observable<CommonResult<String>> saveOrUpdatePropUpperLowerShelvesForBatch(@Body RequestBody body);


    /**
     * 保存分组
     */
    @POST("goodsGroup/saveGoodsGroup")
    Observable<CommonResult<GoodsMenuConflictInfo>> saveGoodsGroup(@Body RequestBody body);


}

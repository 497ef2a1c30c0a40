/*
 * Implements the goods Model by forwarding each call to one of several ApiManager client
 * instances. It fills in shop and machine ids from SpUtil preferences, so callers pass only
 * request-specific values. No result is transformed; threading and error handling are left to the
 * subscriber.
 */
package com.norlarix.blibaomerchant.ui.activity.main.goods;

import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.GoodsSearch;
import com.norlarix.blibaomerchant.entity.GoodsTypeInfo;
import com.norlarix.blibaomerchant.entity.HttpResult;
import com.norlarix.blibaomerchant.entity.ShopDetail;
import com.norlarix.blibaomerchant.entity.ShopListInfo;
import com.norlarix.blibaomerchant.utils.SpUtil;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class GoodsManageModel extends BaseModel implements GoodsManageContract.Model {

    /**
     * 获取商家详细信息
     */
    @Override
    public Observable<ShopDetail> getShopperDetailStr() {
        // Reads the shopperPId key here, while the category, goods and upload calls read the
        // different shopperId key.
        return ApiManager.getSyncInstance().getShopperDetailStr(SpUtil.getInt("shopperPId"), SpUtil.getLong("machineId"));
    }

    /**
     * 上传商品信息
     */
    @Override
    public Observable<HttpResult<String>> uploadThirdGoods(String goods, String type) {
        return ApiManager.getUploadInstance().uploadThirdGoods(SpUtil.getInt("shopperId"), SpUtil.getLong("machineId"), goods, type);
    }

    /**
     * 获取所有菜品分类
     */
    @Override
    public Observable<HttpResult<List<GoodsTypeInfo>>> getAllCategorys(String sign) {
        return ApiManager.getSyncInstance().getAllCategorys(SpUtil.getInt("shopperId"), sign);
    }

    @Override
    public Observable<String> getUploading(String type,  Map<String, RequestBody> params, Map<String, MultipartBody> files) {
        // Passes the path, text parts and file parts straight to the string-returning upload
        // client; the presenter parses the raw body itself.
        return ApiManager.getUploadInstanceStr().getUploading(type, params, files);
    }

    /**
     * 通过菜品分类ID获取菜品信息
     */
    @Override
    public Observable<HttpResult<List<GoodsSearch.GoodListBean>>> getGoodsByCategory(int menuId,String sign) {
        return ApiManager.getSyncInstance().getGoodsByCategory(SpUtil.getInt("shopperId"), menuId,sign);
    }

    @Override
    public Observable<HttpResult<List<ShopListInfo>>> findSubShopperList(RequestBody shopperParams) {
        // The JSON body is built by the caller; this is the only method that uses the goods API
        // instance.
        return ApiManager.getApiGoodsInstance().findSubShopperList(shopperParams);
    }

}

/*
 * Supplies the two network calls the presenter subscribes to, both made through ApiManager's sync
 * instance. Neither method takes ids as parameters: each reads shopperId, shopperPId or machineId
 * from SpUtil at call time. The result therefore depends on whatever values are stored at that
 * moment.
 */
package com.norlarix.blibaomerchant.ui.activity.main.goods.search;

import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.GoodsSearch;
import com.norlarix.blibaomerchant.entity.HttpResult;
import com.norlarix.blibaomerchant.entity.ShopDetail;
import com.norlarix.blibaomerchant.utils.SpUtil;

import java.util.List;

import rx.Observable;

/**
 * description: 商品搜索页
 */

public class GoodsSearchModel extends BaseModel implements GoodsSearchContract.Model {
    @Override
    public Observable<HttpResult<List<GoodsSearch>>> getSearchGoods(String sign, String searchKey) {
        // The API receives the arguments in a different order from this method: shop id first,
        // then the search key, then the sign.
        return ApiManager.getSyncInstance().getSearchGoods(SpUtil.getInt("shopperId"), searchKey, sign);
    }

    @Override
    public Observable<ShopDetail> getShopperDetailStr() {
        return ApiManager.getSyncInstance().getShopperDetailStr(SpUtil.getInt("shopperPId"), SpUtil.getLong("machineId"));
    }
}

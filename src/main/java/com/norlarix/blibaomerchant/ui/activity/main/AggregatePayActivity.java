package com.norlarix.blibaomerchant.ui.activity.main;

import com.norlarix.blibaomerchant.api.retrofitbuild.UrlEnum;
import com.norlarix.blibaomerchant.ui.activity.main.novice.WeShopActivity;
import com.norlarix.blibaomerchant.utils.SpUtil;

/**
 * 聚合支付: the aggregate-payment H5 pages (UrlEnum.JHZF), from the home and the HQ home grids.
 */
public class AggregatePayActivity extends WeShopActivity {

    @Override
    protected String defaultTitle() {
        return "聚合支付";
    }

    @Override
    protected String defaultUrl() {
        return UrlEnum.JHZF.getUrl() + "?shopperId=" + SpUtil.getInt("shopperId") + "&shopperPId=" + SpUtil.getInt("shopperPId");
    }
}

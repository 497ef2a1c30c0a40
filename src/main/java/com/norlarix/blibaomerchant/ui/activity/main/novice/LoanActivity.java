package com.norlarix.blibaomerchant.ui.activity.main.novice;

import com.norlarix.blibaomerchant.base.BaseUrl;
import com.norlarix.blibaomerchant.utils.SpUtil;

/**
 * 贷款: the loan H5 page (shown on the home grid once findIsOpenJisuyunlLoan says it is open).
 */
public class LoanActivity extends WeShopActivity {

    @Override
    protected String defaultTitle() {
        return "贷款";
    }

    @Override
    protected String defaultUrl() {
        return BaseUrl.getInstance().getSCANURL() + "/shopApp/toLoan.htm?shopId=" + SpUtil.getInt("shopperId");
    }
}

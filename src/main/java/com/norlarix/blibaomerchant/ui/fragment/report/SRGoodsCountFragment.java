package com.norlarix.blibaomerchant.ui.fragment.report;

import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.SellReportInfo;

/**
 * 商品销量: the sales report by goods (SellReportActivity_V3's first tab); the same screen as
 * SRGoodsSortFragment_V3 (by category) with the goods report and goods totals.
 */
public class SRGoodsCountFragment extends SRGoodsSortFragment_V3 {

    @Override
    protected BasePresenter createPresenter() {
        return new SRGoodsCountPresenterImpl(this, 0);
    }

    @Override
    protected String salesCount(SellReportInfo.ResultBean.SalesBean sales) {
        return sales.getProductCounts();
    }

    @Override
    protected String salesMoney(SellReportInfo.ResultBean.SalesBean sales) {
        return sales.getProductMoney();
    }
}

package com.norlarix.blibaomerchant.ui.fragment.staffreport;

/**
 * 商品销量 of the employee: the StaffGoodsSortFragment_V3 screen with the report by goods.
 */
public class StaffGoodsCountFragment_V3 extends StaffGoodsSortFragment_V3 {

    @Override
    protected SFGoodsSortPresenterImpl createPresenter() {
        return new SFGoodsSortPresenterImpl(this, 0, false);
    }
}

/*
 * Passes new-listing and edit submissions from the view to a GoodsItemModelImpl, which it builds
 * with itself as the listener, and relays the model's results back. Both commit methods hand the
 * field map on unchanged. successful and failure reach the view only while it is attached.
 */
package com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager.goodsmanageitemdetail;

import com.norlarix.blibaomerchant.base.mvp.BasePresenter;

import java.util.Map;

/**
 * 单品详情上架新增修改实现逻辑
 */
public class GoodsItemPresenterImpl extends BasePresenter<GoodsItemContract.GoodsItemView,GoodsItemModelImpl> implements GoodsItemContract.GoodsItemPresenter,GoodsItemContract.GoodsItemListener{

    public GoodsItemPresenterImpl(GoodsItemContract.GoodsItemView view) {
        attachView(view);
    }

    @Override
    protected GoodsItemModelImpl createModel() {
        return new GoodsItemModelImpl(this);
    }

    @Override
    protected void initData() {

    }


    @Override
    public void commitAdded(Map<String, String> option) {
        model.commitMsg(option);
    }

    @Override
    public void commitChangeAdded(Map<String, String> add) {
        model.commitChangeMsg(add);
    }

    @Override
    public void successful(String str,int state) {
        // Results that arrive while view is null are dropped, so a late network reply cannot touch
        // a missing screen.
        if (view != null){
            view.showMsg(str,state);
        }
    }

    @Override
    public void failure(String str) {
        if (view != null){
            view.showMsgOther(str);
        }
    }
}

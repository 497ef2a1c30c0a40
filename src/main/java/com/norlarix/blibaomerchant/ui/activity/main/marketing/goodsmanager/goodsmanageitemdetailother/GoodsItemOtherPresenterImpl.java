/*
 * Drives the goods item detail screen. initData reads the "id.item_id" parameter, keeps both parts
 * and loads the detail. Loading progress is shown through showLoading states 1, 2 and 3. soldOut
 * reuses the stored ids, so it depends on initData having run. The model reports back through the
 * listener methods, and each one touches the view only while it is attached.
 */
package com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager.goodsmanageitemdetailother;

import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.ItemDetailGoodsInfo;
import com.norlarix.blibaomerchant.utils.ToastUtil;

/**
 * 单品管理详情页
 */
public class GoodsItemOtherPresenterImpl extends BasePresenter<GoodsItemOtherContract.GoodsItemOtherView,GoodsItemOtherModelImpl> implements GoodsItemOtherContract.GoodsItemOtherPresenter,GoodsItemOtherContract.GoodsItemOtherListener{

    /**
     * Set by initData and read by soldOut. Both are null until initData has split the parameter.
     */
    private String id;
    private String item_id;


    public GoodsItemOtherPresenterImpl(GoodsItemOtherContract.GoodsItemOtherView view) {
        attachView(view);
    }

    @Override
    protected GoodsItemOtherModelImpl createModel() {
        return new GoodsItemOtherModelImpl(this);
    }

    @Override
    protected void initData() {

        view.initPop();
        String params = view.getParams_2();
        // The dot is escaped because split takes a regex. For example, "12.34" gives id "12" and
        // item_id "34". A parameter without a dot has no s[1].
        String[] s = params.split("\\.");
        id = s[0];
        item_id = s[1];
        getGoodsDetailIfo(id,item_id);

    }

    @Override
    public void getGoodsDetailIfo(String id,String itemId) {
        view.showLoading(1);
        model.getInfo(id,itemId);
    }

    @Override
    public void successfull(ItemDetailGoodsInfo data) {
        if (null != view){
            // State 2 plus visibility 1 show the loaded content. The failure path uses 3 and 2.
            view.showLoading(2);
            view.setVisibles(1);
            view.setData(data);
        }
    }

    @Override
    public void onFail(String errMsg) {
        if (null != view){
            view.showLoading(3);
            view.setVisibles(2);
            ToastUtil.showShort(errMsg);
        }
    }

    //上下架
    @Override
    public void soldOut(String errCode) {
        if (null != view){
            view.showDialog();
            // errCode is the requested status, and the model echoes it back in successful.
            model.GoToSoldOut(id,item_id,errCode);
        }
    }

    @Override
    public void successful(String data,String errCode) {

        if (null != view){
            // The screen is refreshed with the requested status before the progress dialog closes.
            view.refreshHomePage(errCode);
            view.hideDialog();

        }
    }

    @Override
    public void failure(String error) {
        if (null != view){
            view.modificationFail(error);
            view.hideDialog();
        }
    }


}

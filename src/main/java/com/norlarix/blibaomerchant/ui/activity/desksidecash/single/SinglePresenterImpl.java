/*
 * Loads the coupon list for the coupon screen and keeps selection counts in the application-wide
 * bag. initData registers with EventBus and hands the view its list. It then fills that list from
 * the "foods" cache if present, or from the model otherwise. Model results come back through
 * onSuccess and onFailure. Quantity changes arrive as "update_bag" events, and detachView
 * unregisters.
 */
package com.norlarix.blibaomerchant.ui.activity.desksidecash.single;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.norlarix.blibaomerchant.base.app.MyApplicationLike;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.SingleGoods;
import com.norlarix.blibaomerchant.event.DataEvent;
import com.norlarix.blibaomerchant.event.Mark;
import com.norlarix.blibaomerchant.utils.BagUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.Bag;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SinglePresenterImpl extends BasePresenter<SingleContract.ISingleView, SingleModelImpl> implements SingleContract.ISinglePresenter,SingleContract.ISingleListener {

    /**
     * This is the same Bag object as MyApplicationLike.bag, so changes made here are what
     * SingleActivity reads when building its summary.
     */
    private Bag bag = MyApplicationLike.bag;
    /**
     * Handed to the view once in initData and afterwards only cleared and refilled, so refreshes
     * rely on the adapter reading this same instance.
     */
    private List<SingleGoods.DataBeanX.DataBean> list = new ArrayList<>();

    public SinglePresenterImpl(SingleContract.ISingleView view) {
        attachView(view);
    }

    @Override
    protected SingleModelImpl createModel() {
        return new SingleModelImpl(this);
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        view.initListView(list);
        initDisCountGoods();
    }

    private void initDisCountGoods() {
        String foods = SpUtil.getString("foods");
        if(!TextUtils.isEmpty(foods)){
            // On the cached path the filtered list is passed with the bag to BagUtils.reviseBag
            // and the bag is not cleared; unlike onSuccess, an empty filtered result still ends in
            // state 2.
            view.showLoadingView(1);
            List<SingleGoods.DataBeanX.DataBean> goods = JSON.parseObject(foods,SingleGoods.class).getData().getData();
            List<SingleGoods.DataBeanX.DataBean> singleGoods = filterCoupons(goods);
            BagUtils.reviseBag(singleGoods,bag);
            this.list.clear();
            this.list.addAll(singleGoods);
            view.updateView();
            view.showLoadingView(2);
        }else{
            getDiscountGoods();
        }
    }

    @Override
    public void reLoad() {
        getDiscountGoods();
    }

    @Override
    public void getDiscountGoods() {
        view.showLoadingView(1);
        model.getDiscountGoods(SpUtil.getInt("shopperId"));
    }


    @Override
    public void onSuccess(List<SingleGoods.DataBeanX.DataBean> list) {
        // A detached view is skipped. A null list, or one with no coupon, leaves the current list
        // unchanged and shows state 5.
        if(view!=null){
            if(list!=null){
                List<SingleGoods.DataBeanX.DataBean> singleGoods = filterCoupons(list);
               if(singleGoods!=null && singleGoods.size()>0){
                   this.list.clear();
                   this.list.addAll(singleGoods);
                   // Fresh server data clears all selections.
                   bag.clear();
                   view.updateView();
                   view.showLoadingView(2);
               }else{
                   view.showLoadingView(5);
               }
            }else{
                view.showLoadingView(5);
            }
        }
    }


    @Override
    public void onFailure(String msg) {
        ToastUtil.showShort(msg);
        // State 3 follows every failure, after a toast with the message.
        view.showLoadingView(3);
    }

    @Override
    public void onCompleted() {

    }

    @Subscriber(tag = "update_bag")
    public void updateBag(DataEvent<SingleGoods.DataBeanX.DataBean> updateBag) {
        SingleGoods.DataBeanX.DataBean foods = updateBag.getData();
        switch (updateBag.getType()) {
            case Mark.ADD:  //数量增加
                bag.add(foods, 1);
                break;
            case Mark.SUB:  //数量减少
                // Removes only when at least one copy is counted, so a SUB for an unselected item
                // changes nothing.
                if (bag.getCount(foods) > 0) {
                    bag.remove(foods, 1);
                }
                break;
            default:
                break;
        }
        // Runs for every type, including unknown ones.
        view.updateView();
    }

    @Override
    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 找到优惠券
     * @param list
     */
    private List<SingleGoods.DataBeanX.DataBean> filterCoupons(List<SingleGoods.DataBeanX.DataBean> list){
        // Keeps only entries with coupon type 1, in their original order, and always returns a new
        // list, which is empty for null or empty input; for example, types [1, 2, 1] give the
        // first and third entries.
        List<SingleGoods.DataBeanX.DataBean> singleGoods = new ArrayList<>();
        if(list!=null && list.size()>0){
            for(SingleGoods.DataBeanX.DataBean db:list){
                if(1==db.getCouponType()){
                    singleGoods.add(db);
                }
            }
        }
        return singleGoods;
    }

}

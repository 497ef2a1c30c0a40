/*
 * Coupon list screen acting as the view for SinglePresenterImpl. The presenter supplies the list
 * through initListView and calls updateView after changing that list or the shared selection bag
 * in MyApplicationLike. On each update this class refreshes the adapter and a summary of the
 * selected items. Its buttons close the screen, trigger a fresh server fetch, or confirm the
 * selection with a "single_goods_ok" EventBus event.
 */
package com.norlarix.blibaomerchant.ui.activity.desksidecash.single;

import android.view.View;
import android.view.ViewStub;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.SingleAdapter;
import com.norlarix.blibaomerchant.base.app.MyApplicationLike;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.SingleGoods;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.ui.view.LoadingView;
import com.norlarix.blibaomerchant.utils.BagUtils;

import java.util.List;

import org.simple.eventbus.EventBus;

public class SingleActivity extends MVPActivity<SinglePresenterImpl> implements SingleContract.ISingleView, LoadingView.OnOperateListener {

    @BindView(R.id.title_text)
    public TextView title_text;

    @BindView(R.id.single_goods_selected)
    public TextView singleGoodsSelected;

    @BindView(R.id.listView)
    public ListView listView;

    @BindView(R.id.loadingView)
    public LoadingView loadingView;

    private SingleAdapter adapter;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_single);
    }

    @Override
    protected SinglePresenterImpl createPresenter() {
        return new SinglePresenterImpl(this);
    }

    @Override
    protected void initView() {
        title_text.setText("优惠券");
        ViewStub stub = new ViewStub(this);
        listView.addHeaderView(stub);
        ViewStub footer = new ViewStub(this);
        listView.addFooterView(footer);
        loadingView.setOnOperateListener(this);
    }

    @OnClick({R.id.ll_back, R.id.single_goods_ok, R.id.singleSync})
    public void click(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            closeActivity();
        }else if(id == R.id.singleSync){
            // Sync skips the cached list and requests from the server; a successful response
            // clears the current selection.
            presenter.getDiscountGoods();
        } else if (id == R.id.single_goods_ok) {
            // Posts before closing, so a subscriber on that tag sees the confirmation while the
            // bag still holds the selection.
            EventBus.getDefault().post(new BooleanEvent(true), "single_goods_ok");
            closeActivity();
        }
    }

    @Override
    public void initListView(List<SingleGoods.DataBeanX.DataBean> list) {
        // The adapter is built on the presenter's own list; later updates change that list in
        // place and only notify the adapter.
        adapter = new SingleAdapter(this, list, R.layout.item_single_v2);
        listView.setAdapter(adapter);
    }

    @Override
    public void updateView() {
         // Null until initListView has run.
         if(adapter!=null){
             adapter.notifyDataSetChanged();
         }
        // The summary line is hidden when nothing is selected, but its text is still reset from
        // the bag on every update.
        if (MyApplicationLike.bag.size() > 0) {
            singleGoodsSelected.setVisibility(View.VISIBLE);
        } else {
            singleGoodsSelected.setVisibility(View.GONE);
        }
        singleGoodsSelected.setText(BagUtils.toBagString(MyApplicationLike.bag));
    }

    @Override
    public void showLoadingView(int state) {
        loadingView.showLoading(state);
    }

    @Override
    public void reload() {
        presenter.reLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        // These page and duration tracking calls are paired with the matching end calls in
        // onPause.
        MobclickAgent.onPageStart("SingleActivity"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SingleActivity");
        MobclickAgent.onPause(this);
    }
}

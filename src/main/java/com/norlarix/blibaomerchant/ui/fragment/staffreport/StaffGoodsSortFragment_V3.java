/*
 * Shows a staff goods-sales ranking that can be ordered by sales amount or by quantity sold. The
 * presenter pushes two ready-made lists and a totals bean through updateView, and the fragment
 * keeps both lists so the two tabs can switch between them without a new request. sortByCount is
 * shared state: tab clicks set it, and both updateView and the date-picker callback read it.
 * Picking a date range asks the presenter for fresh data with the current sort flag. EventBus
 * registration in initView is paired with unregistration in onDestroy.
 */
package com.norlarix.blibaomerchant.ui.fragment.staffreport;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.GoodsCountAdapter_v2_Sta;
import com.norlarix.blibaomerchant.base.mvp.MVPFragment;
import com.norlarix.blibaomerchant.entity.MemberSellReportInfo;
import com.norlarix.blibaomerchant.ui.view.AndroidPickerView;
import com.norlarix.blibaomerchant.ui.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

//商品销售
public class StaffGoodsSortFragment_V3 extends MVPFragment<SFGoodsSortPresenterImpl> implements
        SFGoodsCountContract.InitView, AndroidPickerView.OnPickerViewDateTypeListener {
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.chart_goods_count_sum)
    TextView chart_goods_count_sum;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.chart_goods_count_summoney)
    TextView chart_goods_count_summoney;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.pView)
    AndroidPickerView pView;

    /**
     * mList1 backs the money tab and mList2 the count tab; updateView replaces both references,
     * and click re-renders from whichever one matches the tapped tab.
     */
    private List<MemberSellReportInfo.DataBean.ListBean> mList1 = new ArrayList<>();
    private List<MemberSellReportInfo.DataBean.ListBean> mList2 = new ArrayList<>();
    private boolean isVisibleToUser; //当前页面是否可见
    /**
     * Starts false, so until tv_count is tapped the money list is shown and date requests pass
     * false.
     */
    private boolean sortByCount;  //是否按销量排序

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);

        pView.setBule();
        pView.setOnSelectDateListener(this);
    }

    @Override
    protected int setMainLayout() {
        return R.layout.fragment_sr_goos_count_v3;
    }

    @Override
    protected SFGoodsSortPresenterImpl createPresenter() {
        // The second argument, 0, is passed to the presenter unchanged.
        return new SFGoodsSortPresenterImpl(this, 0);
    }

    @Override
    public void updateView(List<MemberSellReportInfo.DataBean.ListBean> list1,
                           List<MemberSellReportInfo.DataBean.ListBean> list2, MemberSellReportInfo.DataBean.SalesBean salesBean) {
        this.mList1 = list1;
        this.mList2 = list2;

        // Totals are only rewritten when a sales bean arrives; with null, the labels keep whatever
        // they showed before.
        if(salesBean != null){
            chart_goods_count_sum.setText(salesBean.getProductCounts()+"");
            chart_goods_count_summoney.setText(salesBean.getProductMoney()+"");
        }

        // Renders the list for the tab currently selected, so a refresh after a date change keeps
        // the chosen order; e.g. after tapping tv_count, list2 is shown with sort set to true.
        if (sortByCount) {
            setData(list2, true);
        } else {
            setData(list1, false);
        }
        // Hides the empty-state panel that noData may have shown for an earlier range.
        ll_no_data.setVisibility(View.GONE);
    }

    @Override
    public void showLoading(int viewStatus) {
        loadingView.showLoading(viewStatus);
    }

    @Override
    public void showDialog() {
        dialog.show();
    }

    @Override
    public void hideDialog() {
        dialog.dismiss();
    }

    @Override
    public void noData() {
        ll_no_data.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * search_btn is routed here too but matches no case, so its taps fall through the switch with
     * no effect.
     */
    @OnClick({R.id.search_btn, R.id.tv_money, R.id.tv_count})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_money:
                setTextBg(tv_money, tv_count);
                sortByCount = false;
                setData(mList1, false);
                break;
            case R.id.tv_count:
                setTextBg(tv_count, tv_money);
                sortByCount = true;
                setData(mList2, true);
                break;
        }
    }

    /**
     * The first view gets the selected style (white text on the blue background) and the second
     * the unselected style (blue text on the white background).
     */
    private void setTextBg(TextView textView1, TextView textView2) {
        textView1.setTextColor(Color.WHITE);
        textView1.setBackgroundResource(R.drawable.text_blue_bg);
        textView2.setTextColor(Color.parseColor("#00A2FF"));
        textView2.setBackgroundResource(R.drawable.text_white_bg);
    }

    /**
     * Builds a new adapter on every call instead of updating the old one; the constant 1 and the
     * sort flag are handed to the adapter as they are.
     */
    private void setData(List<MemberSellReportInfo.DataBean.ListBean> list, boolean sort) {
        GoodsCountAdapter_v2_Sta adapter = new GoodsCountAdapter_v2_Sta(getContext(), list, 1, sort);
        listView.setAdapter(adapter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }

    @Override
    public void resultTime(String statrTime, String endTime, int DateType) {
        // The date type is ignored; "C" and the current sort flag are forwarded with the range.
        presenter.updateData(statrTime, endTime, "C", sortByCount);
    }

}

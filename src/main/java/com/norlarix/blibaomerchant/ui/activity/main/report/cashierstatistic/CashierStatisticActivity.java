/*
 * Shows the cashier statistics report for a date range and lets the user switch between four
 * breakdown tables and a member top-up list. The presenter fetches a CashierStatistics object and
 * hands it back through setCashierStatistics. That call fills the summary text views, rebuilds all
 * four row lists, and re-shows whichever table selectType points at. It also refreshes the member
 * adapter, whose footer views are created lazily. The date picker and the reload button both reuse
 * the shared dateList as the query range, and the print button posts the current statistics and
 * range on EventBus.
 */
package com.norlarix.blibaomerchant.ui.activity.main.report.cashierstatistic;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.CashierStatisticAdapter;
import com.norlarix.blibaomerchant.adapter.MemberPrepayAdapter;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.CashierBean;
import com.norlarix.blibaomerchant.entity.statistics.CashierStatistics;
import com.norlarix.blibaomerchant.event.CashEvent;
import com.norlarix.blibaomerchant.ui.view.AndroidNewPickerView;
import com.norlarix.blibaomerchant.ui.view.AndroidPickerView;
import com.norlarix.blibaomerchant.ui.view.LoadingView;
import com.norlarix.blibaomerchant.ui.view.popupwindow.CustomPopWindow;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;
import com.norlarix.blibaomerchant.utils.DateUtil;
import com.norlarix.blibaomerchant.utils.DipPxUtils;
import com.norlarix.blibaomerchant.utils.FormatUtils;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 收银统计页面
 */
public class CashierStatisticActivity extends MVPActivity<CashierStatisticPresenter> implements CashierStatisticContract.IView, AndroidPickerView.OnPickerViewDateTypeListener, LoadingView.OnOperateListener {
    @BindView(R.id.pView)
    AndroidNewPickerView pView;
    @BindView(R.id.title_bar)
    TitleBarLayout barLayout;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    @BindView(R.id.tv_avg_people)
    TextView tvAvgPeople;
    @BindView(R.id.tv_avg_price)
    TextView tvAvgPrice;
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;
    @BindView(R.id.tv_order_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_member_desc)
    TextView tvMemberDesc;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.rv_list)
    RecyclerView mPayRecyclerView;
    @BindView(R.id.rv_member_prepay)
    RecyclerView mMemberRecylerView;

    @BindView(R.id.ll_total)
    LinearLayout llTotal;

    @BindView(R.id.ll_original)
    LinearLayout llOriginal;

    /**
     * Footer total views; they stay null until the member adapter inflates the footer, so every
     * write to them is null-checked.
     */
    private TextView tvMemberMoney;
    private TextView tvMemberCount;

    private CustomPopWindow mMemberPrepayDescPop;
    private CustomPopWindow mOriginalPayDescPop;
    private CustomPopWindow mTotalPayDescPop;
    /**
     * Current query range; resultTime fills it with begin then end, and both reload and the print
     * event reuse the same list instance.
     */
    private List<String> dateList;
    private CashierStatisticAdapter mCashierAdapter;
    private MemberPrepayAdapter mMemberAdapter;
    private RecyclerArrayAdapter.ItemView mMemberHeader;
    private RecyclerArrayAdapter.ItemView mMemberFooter;
    /**
     * Latest presenter result; the tables, the member footer and the print event all read from it.
     */
    private CashierStatistics cashierStatisticsBean;
    private int selectType = 0;//0是下单金额，1是优惠统计，2是外卖统计，3是退款统计
    /**
     * Prebuilt rows for each of the four tables, rebuilt on every result so that switching tabs
     * only swaps the list fed to the adapter.
     */
    private List<CashierBean> mOrderData = new ArrayList<>();
    private List<CashierBean> mPromotionData = new ArrayList<>();
    private List<CashierBean> mTakeOutData = new ArrayList<>();
    private List<CashierBean> mRefundData = new ArrayList<>();

    @Override
    protected CashierStatisticPresenter createPresenter() {
        return new CashierStatisticPresenter(this);
    }

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_cashier_statistic_new);
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so the activity can post and receive
        // events for as long as it exists.
        EventBus.getDefault().register(this);
        barLayout.tvTitle.setClickable(false);
        barLayout.llPrint.setVisibility(View.VISIBLE);
        barLayout.setTvTitle("收银统计");
        barLayout.showOnlyArrow();
        barLayout.setLeftBackImg(R.mipmap.back_icon);

        pView.setOnSelectDateListener(this);
        loadingView.setOnOperateListener(this);
        loadingView.showLoading(1);
        // Sets the initial range used by the first reload and by printing before the user picks
        // any dates.
        dateList = DateUtil.dateResult(0);
        setAdapter();
        initPop();
    }

    /**
     * The three popups are not focusable and can be touched outside, so a tap anywhere else
     * dismisses them without taking focus from the page. The total-pay popup gets no text here and
     * shows its layout as it is.
     */
    private void initPop() {
        mMemberPrepayDescPop = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(R.layout.layout_answer_right_common)
                .setFocusable(false)
                .setOutsideTouchable(true)
                .create();
        mTotalPayDescPop = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(R.layout.layout_answer_total_pay)
                .setFocusable(false)
                .setOutsideTouchable(true)
                .create();
        mMemberPrepayDescPop.setText(Html.fromHtml("会员充值金额总计，不包含充值增送金额，" + "<font color=\"#1BABFB\">且总额不包括在实收及营业额里</font>"));
        mOriginalPayDescPop = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(R.layout.layout_answer_original_pay)
                .setFocusable(false)
                .setOutsideTouchable(true)
                .create();
        mOriginalPayDescPop.setText(Html.fromHtml("订单结算时无任何优惠的订单原价，" + "<br><font color=\"#1BABFB\">实收+优惠统计+外卖平台抽出+部分退款</font>"));
    }


    /**
     * 设置适配器
     */
    private void setAdapter() {
        mCashierAdapter = new CashierStatisticAdapter(this);
        mPayRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mPayRecyclerView.setAdapter(mCashierAdapter);

        // The member adapter is built before initPop and before any result arrives, because
        // addMemberHeaderAndFooter later attaches its header and footer to it.
        mMemberAdapter = new MemberPrepayAdapter(getApplicationContext());

        mMemberRecylerView.setLayoutManager(new LinearLayoutManager(this));
        mMemberRecylerView.setAdapter(mMemberAdapter);
    }

    @Override
    public void showDialog() {
        // Guards against a missing base-class dialog and against showing it twice when several
        // date picks arrive in a row.
        if (dialog != null && (!dialog.isShowing())) {
            dialog.show();
        }
    }

    @Override
    public void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Puts the loading view into its error state, which offers reload, and shows the message as a
     * toast.
     */
    @Override
    public void showError(String msg) {
        loadingView.showLoading(3);
        ToastUtil.showShort(msg);
    }

    /**
     * The order of steps matters: the summary and row lists must be rebuilt before setCashier
     * reads them. setCashier receives the previous selectType, so a refreshed range keeps the
     * table the user was viewing.
     */
    @Override
    public void setCashierStatistics(CashierStatistics cashierStatistics) {
        loadingView.showLoading(2);
        cashierStatisticsBean = cashierStatistics;
        setConsumOrderStatistic();
        initSelectData();
        setCashier(selectType);
        setMemberPrepay();
    }

    /**
     * If the server omits the summary block, the text views keep their previous values rather than
     * being cleared.
     */
    private void setConsumOrderStatistic() {
        CashierStatistics.ConsumOrderStatisticBean consumOrderStatistic = cashierStatisticsBean.getConsumOrderStatistic();
        if (consumOrderStatistic != null) {
            tvOrderCount.setText(consumOrderStatistic.getTotalCount() + "");
            tvAvgPeople.setText(FormatUtils.formatDouble2(consumOrderStatistic.getAvgPeople()));
            tvAvgPrice.setText(FormatUtils.formatDouble2(consumOrderStatistic.getAvgOrder()));
            tvPeopleNum.setText(consumOrderStatistic.getPeopleNum() + "");
            tvOriginalPrice.setText(FormatUtils.formatDouble2(consumOrderStatistic.getOriginalPrice()));
            tvOrderPrice.setText(FormatUtils.formatDouble2(consumOrderStatistic.getTotalPrice()));
        }
    }

    /**
     * 初始化选择的数据
     */
    private void initSelectData() {
        // The lists are cleared before the null check, so a null result leaves every table empty
        // instead of showing the previous range.
        mOrderData.clear();
        mPromotionData.clear();
        mTakeOutData.clear();
        mRefundData.clear();
        if (cashierStatisticsBean == null)
            return;
        //下单金额
        List<CashierStatistics.OrderStatisticsListBean> orderStatisticsList = cashierStatisticsBean.getOrderStatisticsList();
        if (orderStatisticsList != null) {
            int totalCount = 0;
            double totalPrice = 0.0;
            // The totals are summed from the same beans that produce the rows. For example, items
            // (3, 30.0) and (2, 20.5) give the label row, two item rows and a total row of 5 and
            // 50.5.
            for (CashierStatistics.OrderStatisticsListBean bean : orderStatisticsList) {
                totalCount = totalCount + bean.getTotalCount();
                totalPrice = totalPrice + bean.getTotalPrice();
                mOrderData.add(new CashierBean(bean.getDescript(), bean.getTotalCount() + "", FormatUtils.formatDouble2(bean.getTotalPrice()), 0));
            }
            // The label row is inserted at index 0 after the loop, so it sits above the item rows
            // while the total row is appended last.
            mOrderData.add(0, new CashierBean("支付方式", "数量", "金额(元)", 1));
            mOrderData.add(new CashierBean("合计", totalCount + "", FormatUtils.formatDouble2(totalPrice), 4));
        }
        //优惠统计
        CashierStatistics.PromotionStatisticsBean promotionStatistics = cashierStatisticsBean.getPromotionStatistics();
        if (promotionStatistics != null) {
            // The count and amount are the sums of the discount, rounding-off and
            // merchant-promotion parts. For example, discount (2, 5.0), rounding (0, 0) and
            // merchant (1, 3.5) give a total of 3 and 8.5.
            int count = promotionStatistics.getDiscountTotalCount() + promotionStatistics.getRidTotalCount() + promotionStatistics.getThirdPromotionTotalCount();
            double price = promotionStatistics.getDiscountAmount() + promotionStatistics.getRidAmount() + promotionStatistics.getThirdPromotionAmount();
            mPromotionData.add(new CashierBean("优惠方式", "数量", "金额(元)", 1));
            // Categories with a zero count get no row. In the example above, only the discount and
            // merchant rows appear between the label row and the total row.
            if (count != 0) {
                if (promotionStatistics.getDiscountTotalCount() != 0) {
                    mPromotionData.add(new CashierBean("折扣优惠", promotionStatistics.getDiscountTotalCount() + "", FormatUtils.formatDouble2(promotionStatistics.getDiscountAmount()), 0));
                }
                if (promotionStatistics.getRidTotalCount() != 0) {
                    mPromotionData.add(new CashierBean("抹零优惠", promotionStatistics.getRidTotalCount() + "", FormatUtils.formatDouble2(promotionStatistics.getRidAmount()), 0));
                }
                if (promotionStatistics.getThirdPromotionTotalCount() != 0) {
                    mPromotionData.add(new CashierBean("商家优惠", promotionStatistics.getThirdPromotionTotalCount() + "", FormatUtils.formatDouble2(promotionStatistics.getThirdPromotionAmount()), 0));
                }
            }
            // The total row is added even when every count is zero, so the table still shows a
            // label row and a zero total.
            mPromotionData.add(new CashierBean("合计", count + "", FormatUtils.formatDouble2(price), 0));
        }
        //外卖统计
        List<CashierStatistics.OrderWaimaiStatisticsListBean> orderWaimaiStatisticsList = cashierStatisticsBean.getOrderWaimaiStatisticsList();
        if (orderWaimaiStatisticsList != null) {
            int totalCount = 0;
            double totalPrice = 0.0;
            for (CashierStatistics.OrderWaimaiStatisticsListBean bean : orderWaimaiStatisticsList) {
                totalCount = totalCount + bean.getTotalCount();
                // The takeout rows and totals use each platform's promotion price, not an order
                // price.
                totalPrice = totalPrice + bean.getPromotionPrice();
                mTakeOutData.add(new CashierBean(bean.getOuterSupportName(), bean.getTotalCount() + "", FormatUtils.formatDouble2(bean.getPromotionPrice()), 0));
            }
            mTakeOutData.add(0, new CashierBean("外卖方式", "数量", "金额(元)", 1));
            mTakeOutData.add(new CashierBean("合计", totalCount + "", FormatUtils.formatDouble2(totalPrice), 0));
        }

        //退款统计
        CashierStatistics.RefundStatisticsBean refundStatisticsList = cashierStatisticsBean.getRefundStatistics();
        // As with promotions, a refund kind with a zero count is skipped. The total row adds the
        // partial and whole counts and payments; for example, partial (1, 10.0) and whole (2,
        // 40.0) give 3 and 50.0.
        if (refundStatisticsList != null) {
            mRefundData.add(new CashierBean("退款方式", "数量", "金额(元)", 1));
            if (refundStatisticsList.getPartTotalCount() != 0) {
                mRefundData.add(new CashierBean("部分退款", refundStatisticsList.getPartTotalCount() + "", FormatUtils.formatDouble2(refundStatisticsList.getPartTotalPay()), 2));
            }
            if (refundStatisticsList.getWholeTotalCount() != 0) {
                mRefundData.add(new CashierBean("整单退款", refundStatisticsList.getWholeTotalCount() + "", FormatUtils.formatDouble2(refundStatisticsList.getWholeTotalPay()), 3));
            }
            mRefundData.add(new CashierBean("合计", (refundStatisticsList.getPartTotalCount() + refundStatisticsList.getWholeTotalCount()) + "", FormatUtils.formatDouble2(refundStatisticsList.getPartTotalPay() + refundStatisticsList.getWholeTotalPay()), 0));
        }
    }

    /**
     * 会员充值，添加头部和尾部
     */
    private void setMemberPrepay() {
        // The header and footer are attached before clearing so that both exist on every refresh.
        // Clearing removes only the data items, which are then re-added from the new result.
        addMemberHeaderAndFooter();
        mMemberAdapter.clear();
        if (cashierStatisticsBean != null && cashierStatisticsBean.getMemberPrepayRecordList() != null) {
            CashierStatistics.MemberPrepayRecordListBean memberPrepayRecordList = cashierStatisticsBean.getMemberPrepayRecordList();
            // On the first result the footer may not be inflated yet. In that case its
            // onCreateView fills these totals from cashierStatisticsBean instead.
            if (tvMemberCount != null && tvMemberMoney != null) {
                tvMemberCount.setText(memberPrepayRecordList.getSumTotalCount() + "");
                tvMemberMoney.setText(FormatUtils.formatDouble2(memberPrepayRecordList.getSumRealMoney()));
            }
            List<CashierStatistics.MemberPrepayRecordListBean.ResultListBean> resultList = memberPrepayRecordList.getResultList();
            if (resultList != null && resultList.size() > 0) {
                mMemberAdapter.addAll(resultList);
            }
        } else if (tvMemberCount != null && tvMemberMoney != null) {
            tvMemberCount.setText("");
            tvMemberMoney.setText("");
        }
        mMemberAdapter.notifyDataSetChanged();
    }

    /**
     * 添加会员头尾部
     */
    private void addMemberHeaderAndFooter() {
        // The null checks make this idempotent, so repeated results never stack extra headers or
        // footers.
        if (mMemberHeader == null) {
            mMemberHeader = new RecyclerArrayAdapter.ItemView() {

                @Override
                public View onCreateView(ViewGroup parent) {

                    return View.inflate(getApplicationContext(), R.layout.item_member_header, null);
                }

                @Override
                public void onBindView(View headerView) {

                }
            };
            mMemberAdapter.addHeader(mMemberHeader);
        }
        if (mMemberFooter == null) {
            mMemberFooter = new RecyclerArrayAdapter.ItemView() {

                @Override
                public View onCreateView(ViewGroup parent) {
                    View view = View.inflate(getApplicationContext(), R.layout.item_member_footer, null);
                    tvMemberCount = (TextView) view.findViewById(R.id.tv_total_count);
                    tvMemberMoney = (TextView) view.findViewById(R.id.tv_total_money);
                    // Reads the field at inflation time, so the footer shows whichever result is
                    // current when the list first lays it out.
                    CashierStatistics.MemberPrepayRecordListBean memberPrepayRecordList = cashierStatisticsBean == null ? null : cashierStatisticsBean.getMemberPrepayRecordList();
                    if (memberPrepayRecordList != null) {
                        tvMemberCount.setText(memberPrepayRecordList.getSumTotalCount() + "");
                        tvMemberMoney.setText(FormatUtils.formatDouble2(memberPrepayRecordList.getSumRealMoney()));
                    }
                    return view;
                }

                @Override
                public void onBindView(View headerView) {
                    // The footer background depends on the parity of the data count. For example,
                    // 3 records give an odd count, so the footer is grey50; 2 records give white.
                    if (mMemberAdapter.getAllData().size() % 2 == 1) {
                        headerView.setBackgroundResource(R.color.grey50);
                    } else {
                        headerView.setBackgroundResource(R.color.white);
                    }
                }
            };
            mMemberAdapter.addFooter(mMemberFooter);
        }
    }

    /**
     * One handler covers the popups, the four table tabs, printing and the total explanation. Each
     * popup opens only when it is not already showing.
     */
    @OnClick({R.id.ll_total, R.id.tv_member_desc,R.id.ll_original, R.id.tv_orderby_price, R.id.tv_promotion, R.id.tv_refund, R.id.ll_print, R.id.tv_takeout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_original:
                if (mOriginalPayDescPop != null && !mOriginalPayDescPop.getPopupWindow().isShowing()) {
                    int[] ints = new int[2];
                    llOriginal.getLocationOnScreen(ints);
                    // The popup's left edge is a third of the way across the view, shifted left by
                    // a fixed dip offset converted to pixels, and its top sits at the view's
                    // bottom edge.
                    mOriginalPayDescPop.showAtLocation(llOriginal, Gravity.NO_GRAVITY, ints[0] + llOriginal.getWidth() / 3 - DipPxUtils.dip2px(getApplicationContext(), 216), ints[1] + llOriginal.getHeight());
                }
                break;
            case R.id.tv_member_desc:
                if (mMemberPrepayDescPop != null && !mMemberPrepayDescPop.getPopupWindow().isShowing()) {
                    int[] ints = new int[2];
                    tvMemberDesc.getLocationOnScreen(ints);
                    // The popup is placed just left of the view's right edge and centred
                    // vertically on it. For example, a popup 120 tall beside a view 40 tall gives
                    // a y of the view's top minus 40.
                    mMemberPrepayDescPop.showAtLocation(tvMemberDesc, Gravity.NO_GRAVITY, ints[0] + tvMemberDesc.getWidth() - DipPxUtils.dip2px(getApplicationContext(), 13), ints[1] - (mMemberPrepayDescPop.getHeight() - tvMemberDesc.getHeight()) / 2);
                }
                break;
            case R.id.tv_orderby_price:
                // Tapping the tab that is already selected does nothing, which avoids clearing and
                // refilling the same rows.
                if (selectType != 0) {
                    setCashier(0);
                }
                break;
            case R.id.tv_promotion:
                if (selectType != 1) {
                    setCashier(1);
                }
                break;
            case R.id.tv_takeout:
                if (selectType != 2) {
                    setCashier(2);
                }
                break;
            case R.id.tv_refund:
                if (selectType != 3) {
                    setCashier(3);
                }
                break;
            // The event carries whatever result and range are current. Handling happens in
            // whichever subscriber listens on the print_cashstatistic tag.
            case R.id.ll_print:
                CashEvent cashEvent = new CashEvent();
                cashEvent.setCashierStatistics(cashierStatisticsBean);
                cashEvent.setList(dateList);
                EventBus.getDefault().post(cashEvent, "print_cashstatistic");
                break;
            case R.id.ll_total:
                if (mTotalPayDescPop != null && !mTotalPayDescPop.getPopupWindow().isShowing()) {
                    int[] ints = new int[2];
                    llTotal.getLocationOnScreen(ints);
                    // Integer arithmetic places the popup 70% across and 20% down the view. For
                    // example, left 0, width 1000, top 400 and height 200 give (700, 440).
                    mTotalPayDescPop.showAtLocation(llTotal, Gravity.NO_GRAVITY, ints[0] + llTotal.getWidth() * 7 / 10, ints[1] + llTotal.getHeight() / 5);
                }
                break;
        }
    }

    /**
     * This is the only place that changes selectType, so the tab state and the visible rows always
     * change together.
     */
    private void setCashier(int type) {
        selectType = type;
        mCashierAdapter.clear();
        switch (selectType) {
            case 0:
                addCashierData(mOrderData);
                break;
            case 1:
                addCashierData(mPromotionData);
                break;
            case 2:
                addCashierData(mTakeOutData);
                break;
            case 3:
                addCashierData(mRefundData);
                break;
        }
        mCashierAdapter.notifyDataSetChanged();
    }

    private void addCashierData(List<CashierBean> data) {
        // A list is empty only when its section was absent from the result, because each present
        // section adds at least a label row and a total row.
        if (data == null || data.size() == 0) {
            llNoData.setVisibility(View.VISIBLE);
        } else {
            llNoData.setVisibility(View.GONE);
        }
        mCashierAdapter.addAll(data);
    }

    @Override
    public void resultTime(String beginTime, String endTime, int position) {
        // The shared list is mutated in place rather than replaced, so later reloads and print
        // events see the new range.
        dateList.clear();
        dateList.add(beginTime);
        dateList.add(endTime);
        showDialog();
        presenter.getCashierStatistics(dateList);
    }

    @Override
    public void reload() {
        // Retries with the last range; the initial load also arrives through this callback once
        // the loading view requests it.
        presenter.getCashierStatistics(dateList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the bus drops its reference to the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}

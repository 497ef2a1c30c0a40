/*
 * Shows a merchant report dashboard: seven cashier figures and a grid of entries that each open a
 * detail screen. Loading is lazy, so setUserVisibleHint records visibility, onResume marks the
 * fragment prepared, and onVisible asks the presenter for data only when both flags are set, while
 * onDestroyView clears them. When from is 1 and the cached login is an organization login with no
 * stored store ids, the presenter first looks up sub-stores, and setOrgStoreIds then stores the
 * ids and count and requests statistics. Presenter results reach the screen through setValue.
 */
package com.norlarix.blibaomerchant.ui.fragment.report;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPFragment;
import com.norlarix.blibaomerchant.entity.CouponsReportInfo;
import com.norlarix.blibaomerchant.entity.LoginInfo;
import com.norlarix.blibaomerchant.entity.SubShopperListInfo;
import com.norlarix.blibaomerchant.entity.statistics.CashierBean;
import com.norlarix.blibaomerchant.entity.statistics.CashierStatistics;
import com.norlarix.blibaomerchant.entity.statistics.SalesStatistics;
import com.norlarix.blibaomerchant.entity.statistics.TakeoutStatistics;
import com.norlarix.blibaomerchant.ui.activity.main.report.VoucherVerifyStatistic.VoucherVerifyActivity;
import com.norlarix.blibaomerchant.ui.activity.main.report.cashierstatistic.CashierStatisticActivity;
import com.norlarix.blibaomerchant.ui.activity.main.report.discountcouponstatistic.DiscountCounponStatisticActivity;
import com.norlarix.blibaomerchant.ui.activity.main.report.orderstatistic.OrderReportActivity;
import com.norlarix.blibaomerchant.ui.activity.main.report.productstatistic.ProductStatisticActivity;
import com.norlarix.blibaomerchant.ui.activity.main.report.singleandclassifystatistic.GoodsClassifyReportActivity;
import com.norlarix.blibaomerchant.ui.activity.main.report.takeoutstatistic.TakeOutStatisticActivity;
import com.norlarix.blibaomerchant.ui.activity.main.report.timestatistic.TimeStatisticActivity;
import com.norlarix.blibaomerchant.ui.fragment.report.chart.TrendChartActivity;
import com.norlarix.blibaomerchant.ui.fragment.report.income.IncomeActivity;
import com.norlarix.blibaomerchant.ui.fragment.report.ranklist.RankListActivity;
import com.norlarix.blibaomerchant.ui.view.maingrid.GridItemContract;
import com.norlarix.blibaomerchant.ui.view.maingrid.GridViewPager;
import com.norlarix.blibaomerchant.utils.ACacheUtils;
import com.norlarix.blibaomerchant.utils.FormatUtils;
import com.norlarix.blibaomerchant.utils.ScreenUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.StringUtils;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.xutils.common.util.DensityUtil;

/**
 * The view fields below are filled by BossReportFormsFragmentV2_ViewBinding and set back to null
 * by its unbind, so code that can run while unbound must expect null, as setValue does.
 */
public class BossReportFormsFragmentV2 extends MVPFragment<BossReportFormsPresenter>
        implements BossReportFormsContract.IView {

    @BindView(R.id.status_bar_fix)
    View fixTabBar;
    @BindView(R.id.tv_title)
    TextView tvTtitle;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_total_income)
    TextView tvTotalIncome;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_total_refuse)
    TextView tvTotalRefuse;
    @BindView(R.id.tv_member_persons)
    TextView tvMemberPersons;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_refuse_num)
    TextView tvRefuseNum;
    @BindView(R.id.home_pager)
    GridViewPager homePager;

    /**
     * Icons kept parallel to mData: index i of both lists is the same menu entry, and
     * initPagerData fills both together.
     */
    private ArrayList<Drawable> mImgRes;

    /**
     * Grid titles; the click listener routes by matching the tapped title against BossReportMenu
     * names.
     */
    private ArrayList<String> mData;
    private int from;
    /**
     * Empty until setOrgStoreIds runs; while it is empty and from is 1, an organization login
     * makes loadLazyData look up sub-stores instead of statistics.
     */
    private String orgStoreIds;
    private int orgStoreSize;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The call can come before onResume, and then onVisible does nothing because isPrepared is
        // still false.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInVisible();
        }
    }

    /**
     *  1 机构
     */
    public void setFrom(int f) {
        from = f;
    }


    protected void onVisible() {
        // Because onResume also calls this, a visible fragment reloads its data on every resume.
        if (isVisible && isPrepared) {
            loadLazyData();
        }

    }

    private void loadLazyData() {
        // Example: from is 1, organization login, orgStoreIds empty, so findSubStores runs. Once
        // ids are stored, the same login gets newCashierStatistics with them. Every other case
        // requests statistics with orgStoreIds as it is, possibly null.
        if(from == 1){
            LoginInfo loginInfo = (LoginInfo) ACacheUtils.getInstance().getObject("login_info");
            if(loginInfo != null && loginInfo.isOrganizationLogin() && TextUtils.isEmpty(orgStoreIds)){
                presenter.findSubStores();
            }else{
                presenter.newCashierStatistics(orgStoreIds);
            }
        }else{
            presenter.newCashierStatistics(orgStoreIds);
        }
    }

    @Override
    public void setOrgStoreIds(String orgStoreIds, List<SubShopperListInfo> subShopperList){
        // subShopperList must be non-null because its size is read; if orgStoreIds is empty, the
        // next lazy load with from 1 looks up sub-stores again.
        this.orgStoreIds = orgStoreIds;
        this.orgStoreSize = subShopperList.size();
        presenter.newCashierStatistics(orgStoreIds);
    }

    public void onInVisible() {}


    @Override
    public void onResume() {
        super.onResume();
        // The flag is set before onVisible checks it, so the first resume of an already visible
        // fragment triggers the load.
        isPrepared = true;
        onVisible();
    }

    protected boolean isVisible = false;
    protected boolean isPrepared = false;


    @Override
    protected BossReportFormsPresenter createPresenter() {
        return new BossReportFormsPresenter(this);
    }

    @Override
    protected int setMainLayout() {
        return R.layout.fragment_boss_report_v2;
    }

    @Override
    protected void initView() {
        // On KitKat and later the spacer is sized to the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            fixTabBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusHeight(getActivity())));
        }

        // The cached login must exist here. Its username is the title unless a non-empty shopName
        // is saved.
        LoginInfo login = (LoginInfo) ACacheUtils.getInstance().getObject("login_info");
        if (login.isOrganizationLogin() || login.isParentShop()) {
            tvTtitle.setText(login.getUsername());
        } else {
            tvTtitle.setText(login.getUsername());
        }

        if (!TextUtils.isEmpty(SpUtil.getString("shopName"))) {
            tvTtitle.setText(SpUtil.getString("shopName"));
        }
        // Draws every label with a blank value line before any data arrives.
        setValue(null, null, null, null, null, null, null);

        homePager.setCategoryType(true);
        // A page size of 1000 keeps every entry on one page, so itemPosInCurrPos is also the index
        // into mData.
        homePager.setPageSize(1000)
                .setImageSetListener(new GridItemContract.ImageSetListener() {
                    @Override
                    public void setImage(ImageView imgView, int pos) {
                        // Clamps a position one past the end to the last icon: with 5 icons, pos 5
                        // shows mImgRes.get(4).
                        if(pos == mImgRes.size()){
                            imgView.setImageDrawable(mImgRes.get(pos-1));
                        }else{
                            imgView.setImageDrawable(mImgRes.get(pos));
                        }

                    }

                    @Override
                    public void setImage(LinearLayout linearLayout, int pos) {
                    }
                })
                .setGridItemClickListener(new GridItemContract.GridItemClickListener() {
                    @Override
                    public void click(View view, int currPos, int itemPosInCurrPos, String text) {
                        // A title matching no menu name opens nothing. Entries opened through
                        // getOrgIntent carry the selected stores, the others open without them.
                        String strTitel = mData.get(itemPosInCurrPos);
                        if (strTitel.equals(BossReportMenu.Shouyin.getName())) {
                            openActivity(CashierStatisticActivity.class);
                        } else if (strTitel.equals(BossReportMenu.Oder.getName())) {
                            openActivityByIntent(getOrgIntent(OrderReportActivity.class));
                        } else if (strTitel.equals(BossReportMenu.Single.getName())) {
                            Intent intent = getOrgIntent(GoodsClassifyReportActivity.class);
                            intent.putExtra("type", 1);
                            openActivityByIntent(intent);
                        } else if (strTitel.equals(BossReportMenu.Time.getName())) {
                            openActivity(TimeStatisticActivity.class);
                        } else if (strTitel.equals(BossReportMenu.Outer.getName())) {
                            //外卖统计
                            openActivity(TakeOutStatisticActivity.class);
                        } else if (strTitel.equals(BossReportMenu.Prefer.getName())) {
                            //优惠卷统计
                            openActivity(DiscountCounponStatisticActivity.class);
                        } else if (strTitel.equals(BossReportMenu.Hexiao.getName())) {
                            //核销统计
                            openActivity(ProductStatisticActivity.class);
                        } else if (strTitel.equals(BossReportMenu.Income.getName())) {
                            openActivityByIntent(getOrgIntent(IncomeActivity.class));

                        } else if (strTitel.equals(BossReportMenu.Ranking.getName())) {
                            openActivityByIntent(getOrgIntent(RankListActivity.class));
                        } else if (strTitel.equals(BossReportMenu.Voucher.getName())) {//代金券统计
                            openActivity(VoucherVerifyActivity.class);
                        }
                    }
                }).init(initPagerData());

    }

    /**
     * The store extras are added only when orgStoreIds is non-empty, so without a selection the
     * target gets no "storeIds" or "size".
     */
    private Intent getOrgIntent(Class<? extends Activity> cls) {
        Intent intent = new Intent(getActivity(), cls);
        if(!TextUtils.isEmpty(orgStoreIds)){
            intent.putExtra("storeIds", orgStoreIds);
            intent.putExtra("size", orgStoreSize);
        }
        return intent;
    }

    private List<String> initPagerData() {
        // Both lists are rebuilt on each call, so they match the titles handed to init.
        mImgRes = new ArrayList<>();
        mData = new ArrayList<>();
        BossReportMenu.addDatas(mData, mImgRes, getResources(), from);

        // The grid is fixed at 89dp tall for from 1; its layout params must be RelativeLayout
        // params or the cast throws.
        if(from == 1){
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) homePager.getLayoutParams();
            layoutParams.height = DensityUtil.dip2px(89.0f);
            homePager.setLayoutParams(layoutParams);
        }

        return mData;
    }

    @Override
    public void setCashierStatistics(List<CashierBean> cashierBeans) {
        // Only the first bean is shown; a null or empty list leaves the figures unchanged.
        if(cashierBeans != null && cashierBeans.size() > 0){
            CashierBean bean = cashierBeans.get(0);

            setValue(bean.getSumBusinesses(),
                    bean.getSumTotalPrice(),
                    bean.getOrderCount(),
                    bean.getSumBackRefundPrice(),
                    bean.getNewVipCount(),
                    bean.getAddPrice(),
                    bean.getBackRefundCount());
        }

    }

    @Override
    public void setCashierStatistics(CashierStatistics statistics) {
        // A section missing from statistics leaves its figures null, which setValue shows as
        // blank; statistics itself must be non-null.
        String incomePrice = null;
        String income = null;
        String orderPrice = null;
        String refundPrice = null;
        String vipPrice = null;
        String vipNum = null;
        String refundNum = null;

        CashierStatistics.ConsumOrderStatisticBean consume = statistics.getConsumOrderStatistic();
        if(consume != null){
            incomePrice = FormatUtils.formatDouble2(consume.getOriginalPrice());
            income = FormatUtils.formatDouble2(consume.getTotalPrice());
            orderPrice = consume.getTotalCount() + "";
        }

        CashierStatistics.RefundStatisticsBean refund = statistics.getRefundStatistics();
        if(refund != null){
            refundNum = refund.getTotalCount() + "";
            refundPrice = FormatUtils.formatDouble2(refund.getTotalPay());
        }

        //todo 会员
        CashierStatistics.MemberPrepayRecordListBean member = statistics.getMemberPrepayRecordList();
        if(member != null){
            vipNum = "todo";
            vipPrice = FormatUtils.formatDouble2(member.getSumPryPay());
        }

        setValue(incomePrice, income, orderPrice, refundPrice, vipNum, vipPrice, refundNum);
    }

    private void setValue(String incomePrice, String income, String orderPrice, String refundPrice, String vipNum, String vipPrice, String refundNum ) {
        // Returns early while views are unbound, so a presenter callback then does not touch them.
        if( tvTotal == null){
            return;
        }
        // Applied to the six secondary figures; the turnover line passes 0 and a size factor of
        // 2.0 instead of 1.5.
        int colorId = getResources().getColor(android.R.color.background_dark);
        // Empty values become a single space, so the value line always exists. The start offset
        // equals the label length before the line break: "营业额(元)\n12.50" has 12 characters, so the
        // range is 6 to 12.
        String incomeStrs = String.format("营业额(元)\n%s", TextUtils.isEmpty(incomePrice) ? " " : incomePrice);
        StringUtils.setTextColor(tvTotal, 6, incomeStrs.length(), 0, incomeStrs, 2.0f);

        income = String.format("实收金额(元)\n%s", TextUtils.isEmpty(income) ? " " : income);
        // These labels are seven characters long, hence offset 7; each offset must change with its
        // label.
        StringUtils.setTextColor(tvTotalIncome, 7, income.length(), colorId, income, 1.5f);

        orderPrice = String.format(Locale.getDefault(), "订单量(笔)\n%s", TextUtils.isEmpty(orderPrice) ? " " : orderPrice);
        StringUtils.setTextColor(tvOrderNum, 6, orderPrice.length(), colorId, orderPrice, 1.5f);

        refundPrice = String.format("退款金额(元)\n%s", TextUtils.isEmpty(refundPrice) ? " " : refundPrice);
        StringUtils.setTextColor(tvTotalRefuse, 7, refundPrice.length(), colorId, refundPrice, 1.5f);

        vipNum = String.format("新增会员(人)\n%s", TextUtils.isEmpty(vipNum) ? " " : vipNum);
        StringUtils.setTextColor(tvMemberPersons, 7, vipNum.length(), colorId, vipNum, 1.5f);

        vipPrice = String.format("充值金额(元)\n%s", TextUtils.isEmpty(vipPrice) ? " " : vipPrice);
        StringUtils.setTextColor(tvRecharge, 7, vipPrice.length(), colorId, vipPrice, 1.5f);

        refundNum = String.format("退款笔数(笔)\n%s", TextUtils.isEmpty(refundNum) ? " " : refundNum);
        StringUtils.setTextColor(tvRefuseNum, 7, refundNum.length(), colorId, refundNum, 1.5f);
    }

    @Override
    public void setSalesStatistics(SalesStatistics bo) {

    }

    @Override
    public void setTakeoutStatistics(TakeoutStatistics bo) {

    }

    @Override
    public void setCouponStatistics(CouponsReportInfo bo) {
    }

    @Override
    public void showDialog() {
        // dialog may be null; the isShowing checks stop show and dismiss from repeating.
        if(dialog != null && !dialog.isShowing()){
            dialog.show();
        }
    }

    @Override
    public void hideDialog() {
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so a later visibility change cannot load before the new view is resumed.
        isPrepared = false;
        isVisible = false;
    }

    @OnClick({R.id.rl_ses})
    public void onClick(View view) {
        if (view.getId() == R.id.rl_ses) {
            openActivity(TrendChartActivity.class);
        }
    }
}

/*
 * Shows the boss statistics home page: an eight-entry icon grid that opens the detailed report
 * screens, plus four summary cards for cashier, sales, takeout and coupon totals. Data loads
 * lazily, only once the fragment is both resumed and visible to the user, and then four presenter
 * requests start. The IView setters fill the cards from their results. Grid position, icon list,
 * label list and the click switch all share one index order, so all four must change together.
 */
package com.norlarix.blibaomerchant.ui.fragment.report;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPFragment;
import com.norlarix.blibaomerchant.entity.CouponsReportInfo;
import com.norlarix.blibaomerchant.entity.statistics.CashierStatistics;
import com.norlarix.blibaomerchant.entity.statistics.SalesStatistics;
import com.norlarix.blibaomerchant.entity.statistics.TakeoutStatistics;
import com.norlarix.blibaomerchant.ui.activity.main.report.cashierstatistic.CashierStatisticActivity;
import com.norlarix.blibaomerchant.ui.activity.main.report.discountcouponstatistic.DiscountCounponStatisticActivity;
import com.norlarix.blibaomerchant.ui.activity.main.report.orderstatistic.OrderStatisticActivity;
import com.norlarix.blibaomerchant.ui.activity.main.report.productstatistic.ProductStatisticActivity;
import com.norlarix.blibaomerchant.ui.activity.main.report.singleandclassifystatistic.SingleAndClassifyStatisticsActivity;
import com.norlarix.blibaomerchant.ui.activity.main.report.takeoutstatistic.TakeOutStatisticActivity;
import com.norlarix.blibaomerchant.ui.activity.main.report.timestatistic.TimeStatisticActivity;
import com.norlarix.blibaomerchant.ui.view.maingrid.GridItemContract;
import com.norlarix.blibaomerchant.ui.view.maingrid.GridViewPager;
import com.norlarix.blibaomerchant.utils.FormatUtils;
import com.norlarix.blibaomerchant.utils.ScreenUtils;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 类名：老板版统计首页
 */

public class BossReportFormsFragment extends MVPFragment<BossReportFormsPresenter> implements BossReportFormsContract.IView {

    @BindView(R.id.home_pager)
    GridViewPager homePager;
    @BindView(R.id.status_bar_fix)
    View fixTabBar;
    /**
     * mImgRes and mData are parallel lists: entry i of each is the icon and label of grid item i.
     * Both are filled by initPagerData.
     */
    private ArrayList<Drawable> mImgRes;
    private ArrayList<String> mData;

    @BindView(R.id.tv_order_original_price)
    TextView tvOrderOriginalPrice;           //收款金额
    @BindView(R.id.tv_order_total_price)
    TextView tvOrderTotalPrice;              //实收金额
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;                   //消费次数
    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice;                    //平均单价
    @BindView(R.id.tv_takeout_number)
    TextView tvTakeoutNumber;                //外卖单数
    @BindView(R.id.tv_takeout_price)
    TextView tvTakeoutPrice;                 //外卖金额
    @BindView(R.id.tv_receive_coupon)
    TextView tvReceiveCoupon;       //领取张数
    @BindView(R.id.tv_verification_order_num)
    TextView tvVerificationOrderNum;             //总订单数
    @BindView(R.id.tv_verification_num)
    TextView tvVerificationNum;         //核销张数
    @BindView(R.id.tv_verification_price)
    TextView tvVerificationPrice;         //总收款金额
    @BindView(R.id.tv_sales_total_number)
    TextView tvSalesTotalNumber;             //商品出售总数
    @BindView(R.id.tv_sales_total_price)
    TextView tvSalesTotalPrice;          //成交金额


    /**
     * Both flags must be true before data loads. setUserVisibleHint can run before the view
     * exists, so visibility alone is not enough.
     */
    protected boolean isVisible = false;//定义Fragment是否可见
    protected boolean isPrepared = false;//Fragment是否初始化完成

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back through getUserVisibleHint after super stores it, then switches the
        // flag. For example, a pager may call this with true before onResume: isVisible becomes
        // true but nothing loads until onResume sets isPrepared.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();//调用隐藏和显示状态的时候在这2个方法的onVisible,和onInvisible中实现懒加载Fragment
        } else {
            isVisible = false;
            onInVisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets isPrepared before calling onVisible, so every resume while visible reloads all four
        // reports.
        isPrepared = true;
        onVisible();
    }

    /**
     * 显示时加载数据
     * 仅在 onResume 之后（isPrepared）且对用户可见时加载
     */
    protected void onVisible() {
        if (isVisible && isPrepared)
            loadLazyData();//加载懒加载数据
    }

    /**
     * 懒加载数据
     */
    private void loadLazyData() {
        // Starts four independent requests with no ordering between them. The cards are filled by
        // the matching IView setters below as results arrive.
        presenter.getCashierStatistics();
        presenter.getSalsStatistics();
        presenter.getTakeoutStatistics();
        presenter.getCouponStatistics();
    }

    /**
     * 当Fragment对用户不可见
     */
    public void onInVisible() {
    }

    @Override
    protected BossReportFormsPresenter createPresenter() {
        return new BossReportFormsPresenter(this);
    }

    @Override
    protected void initView() {
        //沉浸状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Gives the status-bar spacer view the status bar's height and full width, so content
            // sits below the bar.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, ScreenUtils.getStatusHeight(getActivity()));
            fixTabBar.setLayoutParams(params);
        }
        homePager.setCategoryType(true);
        // A page size of 8 matches the eight entries built in initPagerData, so all items fit on
        // one page.
        homePager.setPageSize(8)
                .setImageSetListener(new GridItemContract.ImageSetListener() {
                    @Override
                    public void setImage(ImageView imageView, int index) {
                        // If index equals the list size it falls back to the last icon. For
                        // example, with 8 icons, index 8 draws entry 7. Any other index is used
                        // directly.
                        if (index == mImgRes.size()) {
                            imageView.setImageDrawable(mImgRes.get(index - 1));
                        } else {
                            imageView.setImageDrawable(mImgRes.get(index));
                        }
                    }

                    @Override
                    public void setImage(LinearLayout layout, int index) {

                    }
                })
                .setGridItemClickListener(new GridItemContract.GridItemClickListener() {
                    @Override
                    public void click(View view, int position, int index, String label) {
                        // index follows the order of mData: 0 cashier, 1 order, 2 single item, 3
                        // category, 4 time, 5 takeout, 6 coupon, 7 product verification.
                        switch (index) {   //点击的所在列
                            case 0:
                                openActivity(CashierStatisticActivity.class);
                                break;
                            case 1:
                                openActivity(OrderStatisticActivity.class);
                                break;
                            case 2:  //点击的单品统计功能
                                Intent intent = new Intent(getActivity(), SingleAndClassifyStatisticsActivity.class);
                                intent.putExtra("type", 1);    //传1是单品，传2是分类；
                                openActivityByIntent(intent);
                                break;
                            case 3: //点击的分类统计
                                Intent intent1 = new Intent(getActivity(), SingleAndClassifyStatisticsActivity.class);
                                intent1.putExtra("type", 2);    //传1是单品，传2是分类；
                                openActivityByIntent(intent1);
                                break;
                            case 4: //时段统计
                                openActivity(TimeStatisticActivity.class);
                                break;
                            case 5: //外卖统计
                                openActivity(TakeOutStatisticActivity.class);
                                break;
                            case 6: //优惠卷统计
                                openActivity(DiscountCounponStatisticActivity.class);
                                break;
                            case 7: //商品核销统计
                                openActivity(ProductStatisticActivity.class);
                                break;
                        }
                    }
                }).init(initPagerData());
    }

    /**
     * Called as the argument of init, so mImgRes is filled before the pager runs and before
     * setImage can read it.
     */
    private List<String> initPagerData() {
        mImgRes = new ArrayList<>();
        mImgRes.add(getResources().getDrawable(R.mipmap.icon_statistical_cashier));
        mImgRes.add(getResources().getDrawable(R.mipmap.icon_statistical_order));
        mImgRes.add(getResources().getDrawable(R.mipmap.icon_statistical_item));
        mImgRes.add(getResources().getDrawable(R.mipmap.icon_statistical_classification));
        mImgRes.add(getResources().getDrawable(R.mipmap.icon_statistical_time));
        mImgRes.add(getResources().getDrawable(R.mipmap.icon_statistical_takeout));
        mImgRes.add(getResources().getDrawable(R.mipmap.icon_statistical_coupon));
        mImgRes.add(getResources().getDrawable(R.mipmap.icon_product_verify));

        mData = new ArrayList<>();
        mData.add("收银统计");
        mData.add("订单统计");
        mData.add("单品统计");
        mData.add("分类统计");
        mData.add("时段统计");
        mData.add("外卖统计");
        mData.add("优惠券统计");
        mData.add("商品核销统计");

        return mData;
    }


    @Override
    public void setCashierStatistics(CashierStatistics cashierStatistics) {
        // cashierStatistics itself is not null-checked. When its consume-order part is null, the
        // four cashier cards keep their earlier text.
        CashierStatistics.ConsumOrderStatisticBean consumOrderStatistic = cashierStatistics.getConsumOrderStatistic();

        if (consumOrderStatistic != null) {
            tvOrderOriginalPrice.setText(FormatUtils.formatDouble2(consumOrderStatistic.getOriginalPrice()));
            tvOrderTotalPrice.setText(FormatUtils.formatDouble2(consumOrderStatistic.getTotalPrice()));
            tvTotalCount.setText(consumOrderStatistic.getTotalCount() + "");
            tvUnitPrice.setText(FormatUtils.formatDouble2(consumOrderStatistic.getAvgOrder()));
        }
    }

    @Override
    public void setTakeoutStatistics(TakeoutStatistics takeoutStatistics) {

        // Adds up order count and user payment over all takeout entries. For example, counts 3 and
        // 2 with payments 10.5 and 4 show "5" and formatDouble2(14.5). An empty list shows 0 for
        // both.
        int totalCount = 0;
        double totalPrice = 0;
        List<TakeoutStatistics.DatasBean> datas = takeoutStatistics.getDatas();
        for (TakeoutStatistics.DatasBean data : datas) {
            totalCount += data.getCount();
            totalPrice += data.getUserPayment();
        }
        tvTakeoutNumber.setText(totalCount + "");
        tvTakeoutPrice.setText(FormatUtils.formatDouble2(totalPrice));
    }

    @Override
    public void setSalesStatistics(SalesStatistics salesStatistics) {
        // buyCount values are added into a double, so the sold quantity is shown through
        // formatDouble2 like a money value. The sales amount comes from the total object, not from
        // the per-entry list.
        double shopperSum = 0;
        List<SalesStatistics.DatasBean> datas = salesStatistics.getDatas();
        for (SalesStatistics.DatasBean data : datas) {
            shopperSum += data.getBuyCount();
        }
        tvSalesTotalNumber.setText(FormatUtils.formatDouble2(shopperSum));
        tvSalesTotalPrice.setText(FormatUtils.formatDouble2(salesStatistics.getTotal().getTotalMoney()));
    }

    @Override
    public void setCouponStatistics(CouponsReportInfo couponsReportInfo) {

        try {
            // Only the first result_data entry and its first totalCount entry are read.
            List<CouponsReportInfo.DataBean.ResultDataBean.TotalCountBean> totalCountBeanList = couponsReportInfo.getData().getResult_data().get(0).getTotalCount();

            // Fields are set in order: price, order count, verified count, issued count. If a
            // later call throws, the cards already set keep their new text.
            tvVerificationPrice.setText(FormatUtils.formatDoubleStr(totalCountBeanList.get(0).getTatolPrice()));
            tvVerificationOrderNum.setText(totalCountBeanList.get(0).getTatolOrder() + "");
            tvVerificationNum.setText(totalCountBeanList.get(0).getTatolverify() + "");

            tvReceiveCoupon.setText(totalCountBeanList.get(0).getTatolsend() + "");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showDialog() {
        // dialog is inherited from MVPFragment. The null check covers a missing dialog, and the
        // showing check keeps repeated calls from showing it twice.
        if (dialog != null && !dialog.isShowing())
            dialog.show();
    }

    @Override
    public void hideDialog() {
        // Dismisses only a dialog that is currently showing, so calls that are not paired with
        // showDialog do nothing.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    public void showError(String message) {
        ToastUtil.showShort(message);
    }

    @Override
    protected int setMainLayout() {
        return R.layout.fragment_boss_report;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets both flags with the view. A recreated view loads only after onResume runs and
        // setUserVisibleHint sets visibility to true again.
        isPrepared = false;
        isVisible = false;
    }

    @OnClick({R.id.rl_product, R.id.sl_cashier, R.id.rl_takeout, R.id.sl_coupon})
    public void onClick(View view) {
        // The four summary cards open the same screens as grid entries 0, 2, 5 and 6. rl_product
        // passes type 1, which is the single-item mode also used by grid index 2.
        switch (view.getId()) {
            case R.id.rl_product://单品统计
                Intent intent = new Intent(getActivity(), SingleAndClassifyStatisticsActivity.class);
                intent.putExtra("type", 1);
                openActivityByIntent(intent);
                break;
            case R.id.sl_cashier: //收银统计
                openActivity(CashierStatisticActivity.class);
                break;
            case R.id.rl_takeout: //外卖统计
                openActivity(TakeOutStatisticActivity.class);
                break;
            case R.id.sl_coupon: //代金券统计
                openActivity(DiscountCounponStatisticActivity.class);
                break;
        }
    }

}

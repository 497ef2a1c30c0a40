/*
 * Connects the income report activity to its layout. The constructor looks up each view by
 * resource id under a source view, casts it to the declared widget type and stores it in a field
 * of the activity. Nine views also get a click listener that forwards to the activity's single
 * onClick(View), and this class keeps references to those nine so unbind can detach them. The
 * constructor must run first, and unbind may run only once; after it, every field the constructor
 * set on the activity is null again.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.income;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jn.chart.charts.BarChart;
import com.jn.chart.charts.PieChart;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;

public class IncomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. Unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private IncomeActivity target;

  /**
   * Holds the clickable view itself, apart from the activity's field, so unbind can still remove
   * the listener after that field has been nulled.
   */
  private View btnDateView;

  private View mRbtnMoneyView;

  private View mRbtnNumView;

  private View mRbtnMoneyIncomeView;

  private View mRbtnNumIncomeView;

  private View rbtnPreView;

  private View tvPreferentialDetailView;

  /**
   * Holds one of three clickable views that have no field on the activity, so this reference is
   * the only handle unbind has on it.
   */
  private View tvTitleBarTitleView;

  private View rbtnPercentView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set.
   * Otherwise the lookups find nothing and throw.
   */
  public IncomeActivity_ViewBinding(IncomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written and stop at the first missing id or wrong type with an
   * IllegalStateException from Utils. Its message includes the quoted field/method description,
   * and fields assigned before the failure stay set.
   */
  public IncomeActivity_ViewBinding(final IncomeActivity target, View source) {
    this.target = target;

    target.barLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'barLayout'", TitleBarLayout.class);
    View view;
    // Fetched as a plain View first because the same object serves both the typed field and the
    // listener. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btn_date, "field 'btnDate' and method 'onClick'");
    target.btnDate = Utils.castView(view, R.id.btn_date, "field 'btnDate'", Button.class);
    btnDateView = view;
    // DebouncingOnClickListener filters rapid repeated taps before calling doClick. Every
    // clickable view here ends in the same target.onClick, which receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btnType and btnContain are bound without a listener, so their clicks are not routed through
    // this class.
    target.btnType = Utils.findRequiredViewAsType(source, R.id.btn_type, "field 'btnType'", Button.class);
    target.btnContain = Utils.findRequiredViewAsType(source, R.id.btn_contain, "field 'btnContain'", Button.class);
    target.mPieChart1 = Utils.findRequiredViewAsType(source, R.id.pieChart1, "field 'mPieChart1'", PieChart.class);
    target.mPieChart2 = Utils.findRequiredViewAsType(source, R.id.pieChart2, "field 'mPieChart2'", PieChart.class);
    target.mPieChartNum = Utils.findRequiredViewAsType(source, R.id.pieChart_num, "field 'mPieChartNum'", PieChart.class);
    view = Utils.findRequiredView(source, R.id.rbtn_money, "field 'mRbtnMoney' and method 'onClick'");
    target.mRbtnMoney = Utils.castView(view, R.id.rbtn_money, "field 'mRbtnMoney'", RadioButton.class);
    mRbtnMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_num, "field 'mRbtnNum' and method 'onClick'");
    target.mRbtnNum = Utils.castView(view, R.id.rbtn_num, "field 'mRbtnNum'", RadioButton.class);
    mRbtnNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'mLlMoney'", LinearLayout.class);
    target.mPieChartPreferential = Utils.findRequiredViewAsType(source, R.id.pieChart_preferential, "field 'mPieChartPreferential'", PieChart.class);
    target.mBarChartMoney = Utils.findRequiredViewAsType(source, R.id.barChart_money, "field 'mBarChartMoney'", BarChart.class);
    target.mBarChartNum = Utils.findRequiredViewAsType(source, R.id.barChart_num, "field 'mBarChartNum'", BarChart.class);
    view = Utils.findRequiredView(source, R.id.rbtn_money_income, "field 'mRbtnMoneyIncome' and method 'onClick'");
    target.mRbtnMoneyIncome = Utils.castView(view, R.id.rbtn_money_income, "field 'mRbtnMoneyIncome'", RadioButton.class);
    mRbtnMoneyIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_num_income, "field 'mRbtnNumIncome' and method 'onClick'");
    target.mRbtnNumIncome = Utils.castView(view, R.id.rbtn_num_income, "field 'mRbtnNumIncome'", RadioButton.class);
    mRbtnNumIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Taken as a plain View with no cast, so any widget type carrying this id is accepted. The
    // same holds for emptySkgc and emptyYh below.
    target.mLlNum = Utils.findRequiredView(source, R.id.ll_num, "field 'mLlNum'");
    target.mTvRefusePrice = Utils.findRequiredViewAsType(source, R.id.tv_refuse_price, "field 'mTvRefusePrice'", TextView.class);
    target.mTvRefusePriceWhole = Utils.findRequiredViewAsType(source, R.id.tv_refuse_price_whole, "field 'mTvRefusePriceWhole'", TextView.class);
    target.mTvRefusePricePart = Utils.findRequiredViewAsType(source, R.id.tv_refuse_price_part, "field 'mTvRefusePricePart'", TextView.class);
    target.mTvRefuseNum = Utils.findRequiredViewAsType(source, R.id.tv_refuse_num, "field 'mTvRefuseNum'", TextView.class);
    target.mTvRefuseNumWhole = Utils.findRequiredViewAsType(source, R.id.tv_refuse_num_whole, "field 'mTvRefuseNumWhole'", TextView.class);
    target.mTvRefuseNumPart = Utils.findRequiredViewAsType(source, R.id.tv_refuse_num_part, "field 'mTvRefuseNumPart'", TextView.class);
    target.mTvMemberAdd = Utils.findRequiredViewAsType(source, R.id.tv_member_add, "field 'mTvMemberAdd'", TextView.class);
    target.mTvMemberRecharge = Utils.findRequiredViewAsType(source, R.id.tv_member_recharge, "field 'mTvMemberRecharge'", TextView.class);
    target.mTvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'mTvIncome'", TextView.class);
    target.mTvIncomeReal = Utils.findRequiredViewAsType(source, R.id.tv_income_real, "field 'mTvIncomeReal'", TextView.class);
    target.mTvPreferential = Utils.findRequiredViewAsType(source, R.id.tv_preferential, "field 'mTvPreferential'", TextView.class);
    target.mTvPartRefuse = Utils.findRequiredViewAsType(source, R.id.tv_part_refuse, "field 'mTvPartRefuse'", TextView.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
    target.mTvPersons = Utils.findRequiredViewAsType(source, R.id.tv_persons, "field 'mTvPersons'", TextView.class);
    // Field names differ from the ids from here on: tv_total_price fills tvIncomeTs, and
    // tv_waimai_total_price fills tvIncomeWm.
    target.tvIncomeTs = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvIncomeTs'", TextView.class);
    target.tvIncomeTsPro = Utils.findRequiredViewAsType(source, R.id.tv_promotion_price, "field 'tvIncomeTsPro'", TextView.class);
    target.tvIncomeWm = Utils.findRequiredViewAsType(source, R.id.tv_waimai_total_price, "field 'tvIncomeWm'", TextView.class);
    target.tvIncomeWmPro = Utils.findRequiredViewAsType(source, R.id.tv_waimai_promotion_price, "field 'tvIncomeWmPro'", TextView.class);
    target.tvWmDescCount = Utils.findRequiredViewAsType(source, R.id.tv_wm_desc, "field 'tvWmDescCount'", TextView.class);
    target.tvTsDescCount = Utils.findRequiredViewAsType(source, R.id.tv_ts_desc, "field 'tvTsDescCount'", TextView.class);
    target.emptySkgc = Utils.findRequiredView(source, R.id.empty_skgc, "field 'emptySkgc'");
    target.emptyYh = Utils.findRequiredView(source, R.id.empty_yh, "field 'emptyYh'");
    // rgPercentPre gets no listener; rbtn_pre and rbtn_percent below are the ones that report
    // clicks.
    target.rgPercentPre = Utils.findRequiredViewAsType(source, R.id.rg_percent_pre, "field 'rgPercentPre'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rbtn_pre, "field 'rbtn_pre' and method 'onClick'");
    target.rbtn_pre = Utils.castView(view, R.id.rbtn_pre, "field 'rbtn_pre'", RadioButton.class);
    rbtnPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The description mentions only the method, because no activity field receives this view. It
    // is kept solely so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_preferential_detail, "method 'onClick'");
    tvPreferentialDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_bar_title, "method 'onClick'");
    tvTitleBarTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_percent, "method 'onClick'");
    rbtnPercentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local and cleared before anything else, so a second call finds null and throws
    // instead of touching the activity again.
    IncomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references into the view tree once unbound.
    target.barLayout = null;
    target.btnDate = null;
    target.btnType = null;
    target.btnContain = null;
    target.mPieChart1 = null;
    target.mPieChart2 = null;
    target.mPieChartNum = null;
    target.mRbtnMoney = null;
    target.mRbtnNum = null;
    target.mLlMoney = null;
    target.mPieChartPreferential = null;
    target.mBarChartMoney = null;
    target.mBarChartNum = null;
    target.mRbtnMoneyIncome = null;
    target.mRbtnNumIncome = null;
    target.mLlNum = null;
    target.mTvRefusePrice = null;
    target.mTvRefusePriceWhole = null;
    target.mTvRefusePricePart = null;
    target.mTvRefuseNum = null;
    target.mTvRefuseNumWhole = null;
    target.mTvRefuseNumPart = null;
    target.mTvMemberAdd = null;
    target.mTvMemberRecharge = null;
    target.mTvIncome = null;
    target.mTvIncomeReal = null;
    target.mTvPreferential = null;
    target.mTvPartRefuse = null;
    target.mTvOrderNum = null;
    target.mTvPersons = null;
    target.tvIncomeTs = null;
    target.tvIncomeTsPro = null;
    target.tvIncomeWm = null;
    target.tvIncomeWmPro = null;
    target.tvWmDescCount = null;
    target.tvTsDescCount = null;
    target.emptySkgc = null;
    target.emptyYh = null;
    target.rgPercentPre = null;
    target.rbtn_pre = null;

    // Each anonymous listener captured the final target, so removing it ends the view's reference
    // to the activity.
    btnDateView.setOnClickListener(null);
    btnDateView = null;
    mRbtnMoneyView.setOnClickListener(null);
    mRbtnMoneyView = null;
    mRbtnNumView.setOnClickListener(null);
    mRbtnNumView = null;
    mRbtnMoneyIncomeView.setOnClickListener(null);
    mRbtnMoneyIncomeView = null;
    mRbtnNumIncomeView.setOnClickListener(null);
    mRbtnNumIncomeView = null;
    rbtnPreView.setOnClickListener(null);
    rbtnPreView = null;
    tvPreferentialDetailView.setOnClickListener(null);
    tvPreferentialDetailView = null;
    tvTitleBarTitleView.setOnClickListener(null);
    tvTitleBarTitleView = null;
    rbtnPercentView.setOnClickListener(null);
    rbtnPercentView = null;
  }
}

/*
 * Shows coupon statistics for a chosen date range as four totals and a line chart with up to four
 * series, each toggled by a checkbox. The date picker calls resultTime, which fills dateList and
 * asks the presenter for data; the presenter answers through setCouponStatistics or showError.
 * setCouponStatistics refills the four entry lists, resets the checkboxes so only the receive
 * series is checked, and redraws that series through LineChartUtils. click then adds or removes
 * cached LineDataSet objects, and initStatus records whether the receive line is still the set
 * LineChartUtils created.
 */
package com.norlarix.blibaomerchant.ui.activity.main.report.discountcouponstatistic;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jn.chart.data.Entry;
import com.jn.chart.data.LineData;
import com.jn.chart.data.LineDataSet;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.CouponsReportInfo;
import com.norlarix.blibaomerchant.ui.view.AndroidNewPickerView;
import com.norlarix.blibaomerchant.ui.view.AndroidPickerView;
import com.norlarix.blibaomerchant.ui.view.CouponDoubleMarkerView;
import com.norlarix.blibaomerchant.ui.view.CouponIntMarkerView;
import com.norlarix.blibaomerchant.ui.view.LoadingView;
import com.norlarix.blibaomerchant.ui.view.MyCouponLineChart;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;
import com.norlarix.blibaomerchant.utils.DateUtil;
import com.norlarix.blibaomerchant.utils.LineChartUtils;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class DiscountCounponStatisticActivity extends MVPActivity<DiscountCounponStatisticPresenter> implements DiscountCounponStatisticContract.IView, LoadingView.OnOperateListener, AndroidPickerView.OnPickerViewDateTypeListener {
  @BindView(R.id.title_bar)
  TitleBarLayout barLayout;

  @BindView(R.id.pView)
  AndroidNewPickerView pView;
  /**
   * Start and end date of the current query. resultTime rewrites it in place, and reload reuses
   * it.
   */
  private List<String> dateList;

  @BindView(R.id.loadingView)
  LoadingView loadingView;


  @BindView(R.id.cb_receive)
  CheckBox cbReceive;
  @BindView(R.id.cb_verify)
  CheckBox cbVerify;
  @BindView(R.id.cb_count)
  CheckBox cbCount;
  @BindView(R.id.cb_money)
  CheckBox cbMoney;

  @BindView(R.id.lineChart)
  MyCouponLineChart lineChart;

  @BindView(R.id.tv_coupon_count)
  TextView tvCouponCount;

  @BindView(R.id.tv_verification_count)
  TextView tvVerificationCount;
  @BindView(R.id.tv_verification_order_count)
  TextView tvVerificationOrderCount;
  @BindView(R.id.tv_verification_order_money)
  TextView tvVerificationOrderMoney;
  //渲染的数据集
  private ArrayList<String> xValues = new ArrayList<>();
  /**
   * The four entry lists share x indexes with xValues: entry i of each list belongs to curve point
   * i.
   */
  private ArrayList<Entry> receiveValue = new ArrayList<>();//领券数量
  private ArrayList<Entry> verifyValue = new ArrayList<>();//核销数量

  private ArrayList<Entry> orderCountValue = new ArrayList<>();//核销订单数量
  private ArrayList<Entry> orderMoneyValue = new ArrayList<>();//核销金额


  /**
   * One cached set per series: 0 receive, 1 verify, 2 order count, 3 money. notifyDataSet builds
   * them when first needed, and each data load clears them.
   */
  private LineDataSet[] dataSets;

  /**
   * 0 while the chart's receive line is the set made by LineChartUtils; 1 once that set has been
   * removed, after which receive toggles go through dataSets[0].
   */
  private int initStatus = 0;//折线图的选中状态0初始化，1清空

  private String type;

  @Override
  protected DiscountCounponStatisticPresenter createPresenter() {
    return new DiscountCounponStatisticPresenter(this);
  }

  @Override
  protected void setMainLayout() {
    setContentView(R.layout.activity_discount_counpon_statistic_new);
  }

  @Override
  protected void initView() {
    EventBus.getDefault().register(this);
    barLayout.tvTitle.setClickable(false);
    barLayout.setTvTitle("优惠券统计");
    barLayout.showOnlyArrow();
    barLayout.setLeftBackImg(R.mipmap.back_icon);
    pView.setOnSelectDateListener(this);
    dateList = DateUtil.dateResult(0);
    loadingView.setOnOperateListener(this);
    loadingView.showLoading(1);

    //图表
    lineChart.setDescription("");
    lineChart.setDoubleTapToZoomEnabled(false);
    // Makes the checkboxes match the chart's starting state, with only the receive series checked.
    initStatus();

    // One marker per series: the three count series use the int marker and the money series uses
    // the double marker.
    CouponIntMarkerView markerView1 = new CouponIntMarkerView(this, R.layout.item_mark_layout_new, R.id.tvContent);
    CouponIntMarkerView markerView2 = new CouponIntMarkerView(this, R.layout.item_mark_layout_verify_new, R.id.tvContent);
    CouponIntMarkerView markerView3 = new CouponIntMarkerView(this, R.layout.item_mark_layout_num_new, R.id.tvContent);
    CouponDoubleMarkerView markerView4 = new CouponDoubleMarkerView(this, R.layout.item_mark_layout_money_new, R.id.tvContent);
    lineChart.setReceiveMarker(markerView1);
    lineChart.setVerifyMarker(markerView2);
    lineChart.setNumMarker(markerView3);
    lineChart.setMoneyMarker(markerView4);
    dataSets = new LineDataSet[4];

  }

  @Override
  public void showDialog() {
    if (null != dialog && !dialog.isShowing()) {
      dialog.show();
    }
  }

  @Override
  public void hideDialog() {
    if (null != dialog && dialog.isShowing()) {
      dialog.dismiss();
    }
  }

  @Override
  public void showError(String message) {
    loadingView.showLoading(3);
    ToastUtil.showShort(message);
  }


  @Override
  public void setCouponStatistics(CouponsReportInfo info) {
    loadingView.showLoading(2);
    // Only the first result_data element is read. Its curve list drives the chart and its total
    // list fills the four text views.
    List<CouponsReportInfo.DataBean.ResultDataBean.CurveDataBean> curveData = info.getData().getResult_data().get(0).getCurveData();
    List<CouponsReportInfo.DataBean.ResultDataBean.TotalCountBean> totalCount = info.getData().getResult_data().get(0).getTotalCount();
    if (totalCount != null) {
      tvVerificationOrderMoney.setText(totalCount.get(0).getTatolPrice() + "");
      tvVerificationOrderCount.setText(totalCount.get(0).getTatolOrder() + "");
      tvVerificationCount.setText(totalCount.get(0).getTatolverify() + "");
      tvCouponCount.setText(totalCount.get(0).getTatolsend() + "");
    }

    // Lists are cleared in place and cached sets are dropped, so any series toggled on is rebuilt
    // from the new range and not the previous one.
    xValues.clear();
    receiveValue.clear();
    verifyValue.clear();
    orderCountValue.clear();
    orderMoneyValue.clear();
    dataSets[0] = null;
    dataSets[1] = null;
    dataSets[2] = null;
    dataSets[3] = null;
    initStatus();
    if (curveData.size() > 0) {
      // Point i gives its time type as the x label and one Entry per series at x index i. For
      // example, a second point with send number 5 adds Entry(5, 1) to receiveValue. The price
      // text goes through Float.parseFloat, which throws on non-numeric text.
      for (int i = 0; i < curveData.size(); i++) {
        xValues.add(curveData.get(i).getTimeType());
        receiveValue.add(new Entry(curveData.get(i).getSendNum(), i));
        verifyValue.add(new Entry(curveData.get(i).getVerifyNum(), i));
        orderCountValue.add(new Entry(curveData.get(i).getOrderNum(), i));
        orderMoneyValue.add(new Entry(Float.parseFloat(curveData.get(i).getTotalPrice()), i));
      }
    }


    // Old chart values are cleared before LineChartUtils draws the receive series again.
    LineData data = lineChart.getData();
    if (data != null) {
      data.clearValues();
    }
    LineChartUtils.initLineChart(this, lineChart, xValues, receiveValue, Color.parseColor("#804f4ab3"));


  }

  @OnClick({R.id.cb_count, R.id.cb_money, R.id.cb_receive, R.id.cb_verify})
  public void click(View v) {
    // The CheckBox has already toggled when this runs, so isChecked gives its new state.
    switch (v.getId()) {
      case R.id.cb_count:
        if (cbCount.isChecked()) {
          notifyDataSet(orderCountValue, Color.parseColor("#80ff7550"), 2, true);
        } else {
          notifyDataSet(null, 0, 2, false);
        }
        break;
      case R.id.cb_money:
        if (cbMoney.isChecked()) {
          notifyDataSet(orderMoneyValue, Color.parseColor("#804c6cf8"), 3, true);
        } else {
          notifyDataSet(null, 0, 3, false);
        }
        break;
      case R.id.cb_receive:
        if (cbReceive.isChecked()) {
          notifyDataSet(receiveValue, Color.parseColor("#804f4ab3"), 0, true);
        } else {
          // While initStatus is 0 the receive line is the LineChartUtils set and not dataSets[0].
          // That set is fetched with getDataSett and removed directly, and only then does
          // initStatus become 1.
          if (initStatus == 0) {
            LineDataSet set = LineChartUtils.getDataSett();
            LineData data = lineChart.getData();
            if (null != data) {
              data.removeDataSet(set);
              lineChart.notifyDataSetChanged();
              lineChart.invalidate();
              initStatus = 1;
            }
          } else {
            notifyDataSet(null, -1, 0, false);
          }

        }
        break;
      case R.id.cb_verify:
        if (cbVerify.isChecked()) {
          notifyDataSet(verifyValue, Color.parseColor("#00d0b2"), 1, true);
        } else {
          notifyDataSet(null, 0, 1, false);
        }
        break;
      default:
        break;
    }

  }

  /**
   * To show, the set in slot index is created once with the given colour and a dashed highlight,
   * then added. To hide, the cached set is removed and values and color go unused. With no chart
   * data nothing is added or removed, but the chart still redraws.
   */
  private void notifyDataSet(ArrayList<Entry> values, int color, int index, boolean isShow) {
    if (index > 3) {
      throw new IllegalArgumentException("大佬,没要那么多表格数据显示了啦");
    }
    LineData data = lineChart.getData();
    if (data != null) {
      if (isShow) {
        if (dataSets[index] == null) {
          dataSets[index] = new LineDataSet(values, "yValue" + index);
          dataSets[index].setColor(color);
          dataSets[index].setCircleColor(color);
          dataSets[index].setDrawValues(false);
          dataSets[index].setDrawHorizontalHighlightIndicator(false);
          dataSets[index].setHighlightEnabled(true);
          dataSets[index].setHighLightColor(Color.parseColor("#2198EA"));// 点击该点时的十字线的颜色
          dataSets[index].enableDashedHighlightLine(5, 5, 0);
        }
        data.addDataSet(dataSets[index]);
      } else {
        data.removeDataSet(dataSets[index]);

      }
    }
    lineChart.notifyDataSetChanged();
    lineChart.invalidate();
  }


  /**
   * Returns to state 0 with only the receive box checked. It runs at init and before each data
   * load.
   */
  private void initStatus() {
    initStatus = 0;
    cbReceive.setChecked(true);
    cbVerify.setChecked(false);
    cbCount.setChecked(false);
    cbMoney.setChecked(false);

  }

  @Override
  public void reload() {
    // Called by the loading view; repeats the query with the current dateList and the type field.
    presenter.getCouponStatistics(dateList, type);
  }


  /**
   * 销毁时调用
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }


  @Override
  public void resultTime(String startDate, String endDate, int dateType) {
    // dateList is changed in place so that reload later queries the picked range; dateType is not
    // read.
    dateList.clear();
    dateList.add(startDate);
    dateList.add(endDate);
    showDialog();
    // This local value, not the type field, is what goes with the request.
    String type = "C";
    presenter.getCouponStatistics(dateList,type);
  }
}

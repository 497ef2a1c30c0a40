/*
 * Fills a home-screen RecyclerView with three kinds of card, chosen by the runtime class of each
 * HomeData: trade orders, operation announcements, and, for anything else, coupon cards that carry
 * a two-curve line chart. getViewType maps each item to ONE_ITEM, TWO_ITEM or THREE_ITEM.
 * OnCreateViewHolder then builds an anonymous holder whose setData casts the item to the matching
 * bean and binds its texts. On each card a "more" row, shown only when the bean's type is
 * non-zero, opens the order record screen, switches the HomePageActivity tab, or opens coupon
 * statistics. Coupon cards rebuild their chart on every bind through initLineChartData, which
 * calls the static initDataStyle.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.jn.chart.charts.LineChart;
import com.jn.chart.components.XAxis;
import com.jn.chart.components.YAxis;
import com.jn.chart.data.Entry;
import com.jn.chart.data.LineData;
import com.jn.chart.data.LineDataSet;
import com.jn.chart.interfaces.datasets.ILineDataSet;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.CouponsReportInfo;
import com.norlarix.blibaomerchant.entity.main.CouponBean;
import com.norlarix.blibaomerchant.entity.main.HomeData;
import com.norlarix.blibaomerchant.entity.main.OperateAnnBean;
import com.norlarix.blibaomerchant.entity.main.TradeOrderBean;
import com.norlarix.blibaomerchant.ui.activity.HomePageActivity;
import com.norlarix.blibaomerchant.ui.activity.main.order.record.NewOrderRecordActivity;
import com.norlarix.blibaomerchant.ui.activity.main.report.discountcouponstatistic.DiscountCounponStatisticActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends RecyclerArrayAdapter<HomeData> {

    /**
     * These chart buffers hold the curve of the coupon card bound most recently. Each bind gives
     * them fresh lists, so charts bound earlier keep their own data.
     */
    private ArrayList<String> xValues = new ArrayList<>();
    private ArrayList<Entry> yValue1 = new ArrayList<>();
    private ArrayList<Entry> yValue2 = new ArrayList<>();
    public final static int ONE_ITEM = 1;
    public final static int TWO_ITEM = 2;
    public final static int THREE_ITEM = 3;

    public HomeAdapter(Context context, List<HomeData> objects) {
        super(context, objects);
    }

    @Override
    public int getViewType(int position) {
        // Everything that is neither a TradeOrderBean nor an OperateAnnBean falls to THREE_ITEM,
        // so such items must be CouponBean instances or the cast in that holder's setData throws.
        HomeData data = mObjects.get(position);
        if (data instanceof TradeOrderBean)
            return ONE_ITEM;
        else if (data instanceof OperateAnnBean)
            return TWO_ITEM;
        else
            return THREE_ITEM;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ONE_ITEM) {
            return new BaseViewHolder<HomeData>(parent, R.layout.item_content) {
                @Override
                public void setData(HomeData data, int position) {
                    TradeOrderBean orderBean = (TradeOrderBean) data;
                    // A non-zero type shows the "more" row and swaps the header icon; type 0 only
                    // hides the row.
                    if (orderBean.getType() != 0) {
                        holder.getView(R.id.ll_more).setVisibility(View.VISIBLE);
                        holder.setImageResource(R.id.view, R.mipmap.headings_blue);
                    } else {
                        holder.getView(R.id.ll_more).setVisibility(View.GONE);
                    }
                    holder.setText(R.id.tv_item_head, orderBean.getTitle())
                            .setText(R.id.tv_item_months, orderBean.getDay())
                            .setText(R.id.tv_item_when, orderBean.getHours())
                            .setImageResource(R.id.image, orderBean.getHeadPortrait())
                            .setText(R.id.tv_item_amount, orderBean.getAmount())
                            .setText(R.id.tv_item_succeed, orderBean.getSuccessfulDeal());

                    // The listener is set on every bind, replacing the previous one, so a recycled
                    // holder never keeps the old card's click target.
                    holder.getView(R.id.ll_more).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, NewOrderRecordActivity.class);
                            mContext.startActivity(intent);
                        }
                    });
                }
            };
        } else if (viewType == TWO_ITEM) {
            return new BaseViewHolder<HomeData>(parent, R.layout.item_content_two) {
                @Override
                public void setData(HomeData data, int position) {
                    OperateAnnBean annBean = (OperateAnnBean) data;
                    holder.setText(R.id.tv_item_head, annBean.getTitle())
                            .setText(R.id.tv_item_months, annBean.getDay())
                            .setText(R.id.tv_item_when, annBean.getHours())
                            .setText(R.id.tv_item_detail, annBean.getSpecific())
                            .setText(R.id.tv_item_succeed, annBean.getRanking());
                    if (annBean.getType() != 0) {
                        holder.getView(R.id.ll_more).setVisibility(View.VISIBLE);
                        holder.setImageResource(R.id.view, R.mipmap.headings_blue);

                    } else {
                        holder.getView(R.id.ll_more).setVisibility(View.GONE);
                    }
                    // The context passed to this adapter must be a HomePageActivity, because this
                    // click casts mContext to switch to tab 2.
                    holder.getView(R.id.ll_more).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ((HomePageActivity) mContext).setTab(2);
                        }
                    });
                }
            };
        } else {
            return new BaseViewHolder<HomeData>(parent, R.layout.item_content_three) {
                @Override
                public void setData(HomeData data, int position) {
                    CouponBean couponBean = (CouponBean) data;
                    holder.setText(R.id.tv_item_head, couponBean.getTitle())
                            .setText(R.id.tv_item_months, couponBean.getDay())
                            .setText(R.id.tv_item_when, couponBean.getHours());
                    // The row is forced visible first, and the type-0 branch below hides it again.
                    holder.getView(R.id.ll_more).setVisibility(View.VISIBLE);
                    if (couponBean.getType() != 0) {
                        // A non-zero type also relabels the two legend texts, swaps the two marker
                        // backgrounds and shows the unit label.
                        holder.setText(R.id.tv_led_coupon, "领劵量")
                                .setText(R.id.tv_verification_coupon, "核券量")
                                .setBackgroundColorRes(R.id.image_red, R.mipmap.cancel_out_blue_icon)
                                .setBackgroundColorRes(R.id.image_bule, R.mipmap.cancel_out_red_icon);
                        holder.getView(R.id.ll_more).setVisibility(View.VISIBLE);
                        holder.setImageResource(R.id.view, R.mipmap.headings_blue);
                        holder.getView(R.id.tv_unit).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.ll_more).setVisibility(View.GONE);
                    }
                    holder.getView(R.id.ll_more).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, DiscountCounponStatisticActivity.class);
                            mContext.startActivity(intent);
                        }
                    });

                    // The chart is rebuilt on every bind, so a recycled chart view never shows the
                    // previous coupon's curve.
                    initLineChartData(couponBean, (LineChart) holder.getView(R.id.lineChart));
                }

                // Builds one data set from each curve point's send count and a second from its
                // verify count, both over the same x labels, then allows horizontal scaling only.
                private void initLineChartData(CouponBean couponBean, LineChart lineChart) {

                    lineChart.setDescription("");
                    lineChart.setDoubleTapToZoomEnabled(false);

                    List<CouponsReportInfo.DataBean.ResultDataBean.CurveDataBean> curveDataList = couponBean.getBean();
                    // Fresh lists are needed because the LineData built below keeps references to
                    // them; clearing and reusing the old lists would change charts bound earlier.
                    xValues = new ArrayList<>();
                    yValue1 = new ArrayList<>();
                    yValue2 = new ArrayList<>();
                    // With a null or empty curve the chart's data is cleared.
                    if (curveDataList != null && curveDataList.size() > 0) {
                        // Each point becomes one x label from getTimeType and two entries at x
                        // index i. For example, three points give labels 0..2 and entries
                        // (send0,0),(send1,1),(send2,2) in yValue1 and the verify counts at the
                        // same indexes in yValue2.
                        for (int i = 0; i < curveDataList.size(); i++) {
                            xValues.add(curveDataList.get(i).getTimeType());
                            yValue1.add(new Entry(curveDataList.get(i).getSendNum(), i));
                            yValue2.add(new Entry(curveDataList.get(i).getVerifyNum(), i));
                        }
                        // Axis and legend styling is applied only when there is data to draw.
                        initDataStyle(mContext, lineChart);
                        LineDataSet set1 = new LineDataSet(yValue1, "yValue");
                        set1.setColor(Color.parseColor("#29C7F3"));
                        set1.setCircleColor(Color.parseColor("#29C7F3"));
                        set1.setDrawValues(false);
                        set1.setCircleRadius(0f);
                        set1.setDrawHorizontalHighlightIndicator(false);
                        set1.setHighLightColor(Color.parseColor("#2198EA"));
                        set1.enableDashedHighlightLine(5f, 5f, 0f);
                        set1.setHighlightEnabled(false);
                        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                        dataSets.add(set1);
                        // The first LineData holds only the send-count set; the verify-count set
                        // is appended below once the chart's data exists.
                        LineData data = new LineData(xValues, dataSets);
                        lineChart.setData(data);
                        lineChart.invalidate();
                    } else {
                        lineChart.clear();
                    }
                    // The second set is added only when the chart holds data, so after the clear()
                    // branch it is skipped.
                    LineData lineData = lineChart.getData();
                    if (lineData != null) {
                        LineDataSet dataSet2 = new LineDataSet(yValue2, "yValue");
                        dataSet2.setDrawCircles(true);
                        dataSet2.setColor(Color.parseColor("#FD6989"));
                        dataSet2.setCircleColor(Color.parseColor("#FD6989"));
                        dataSet2.setDrawValues(false);
                        dataSet2.setCircleRadius(0f);
                        dataSet2.setDrawHorizontalHighlightIndicator(false);
                        dataSet2.setHighlightEnabled(false);
                        dataSet2.setHighLightColor(Color.parseColor("#2198EA"));
                        dataSet2.enableDashedHighlightLine(5f, 5f, 0f);
                        dataSet2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                        lineData.addDataSet(dataSet2);
                        // notifyDataSetChanged lets the chart recompute its ranges after the data
                        // set was appended to LineData that is already attached.
                        lineChart.notifyDataSetChanged();
                        lineChart.invalidate();
                    }
                    //设置x轴放大
                    lineChart.setPinchZoom(false);
                    // Only the x axis can be scaled by gestures; pinch zoom and y scaling stay
                    // off.
                    lineChart.setScaleXEnabled(true);
                    lineChart.setScaleYEnabled(false);
                }
            };
        }
    }


    /**
     * Shared axis styling for coupon charts: x labels at the bottom with no grid or axis line, a
     * left axis floored at 0 with a dashed grid, the right axis hidden and the legend off.
     */
    private static void initDataStyle(Context context, LineChart lineChart) {
        lineChart.setNoDataText("暂无数据");
        lineChart.setTouchEnabled(true);
        lineChart.setScaleEnabled(true);
        lineChart.getLegend().setEnabled(false);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisLineColor(Color.parseColor("#66CDAA"));
        xAxis.setTextColor(Color.parseColor("#666666"));
        xAxis.setAxisLineWidth(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setAxisLineColor(Color.parseColor("#66CDAA"));
        leftAxis.setAxisLineWidth(1f);
        leftAxis.setTextColor(Color.parseColor("#999999"));
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawZeroLine(true);
        // Fixing the minimum at 0 keeps the y range from starting above zero when all counts are
        // high.
        leftAxis.setAxisMinValue(0f);
        leftAxis.enableGridDashedLine(20f, 10f, 0f);

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
    }
}

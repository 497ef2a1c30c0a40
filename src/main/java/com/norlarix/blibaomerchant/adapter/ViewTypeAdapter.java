/*
 * Feeds a RecyclerView with a mixed list of HomeData entries, turning each entry's concrete
 * subclass into one of four view types and row layouts. getItemViewType picks the type from the
 * entry's class, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder
 * casts the same entry back to its bean to fill texts, visibility and click actions. Coupon rows
 * also build a two-series line chart from the bean's curve points, styled by initDataStyle. Rows
 * open other screens through the stored Context or switch the tab of the host HomePageActivity.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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
import com.norlarix.blibaomerchant.entity.CouponsReportInfo;
import com.norlarix.blibaomerchant.entity.main.CouponBean;
import com.norlarix.blibaomerchant.entity.main.FootBean;
import com.norlarix.blibaomerchant.entity.main.HomeData;
import com.norlarix.blibaomerchant.entity.main.OperateAnnBean;
import com.norlarix.blibaomerchant.entity.main.TradeOrderBean;
import com.norlarix.blibaomerchant.ui.activity.HomePageActivity;
import com.norlarix.blibaomerchant.ui.activity.main.order.record.NewOrderRecordActivity;
import com.norlarix.blibaomerchant.ui.activity.statement.CouponsRepotrActivity;

import java.util.ArrayList;
import java.util.List;

public class ViewTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder; they must
     * stay distinct and differ from 0, the default type RecyclerView gives unmatched entries.
     */
    public static final int ONE_ITEM = 1;
    public static final int TWO_ITEM = 2;
    public static final int THREE_ITEM = 3;
    public static final int FOUR_ITEM = 4;
    /**
     * Host screen whose setTab is called from announcement rows; context is used only to start
     * other activities.
     */
    private HomePageActivity activity;
    /**
     * Kept by reference, not copied: count, type and bind calls all read it live, so changes to
     * the list must be followed by a notify call on this adapter.
     */
    private List<HomeData> mTitles;
    private Context context;

    public ViewTypeAdapter(List<HomeData>titles,Context context,HomePageActivity activity){
        this.context =context;
        this.activity=activity;
        this.mTitles=titles;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any viewType other than the four codes, including the 0 that
        // getItemViewType falls back to.
        RecyclerView.ViewHolder holder = null;
        if(ONE_ITEM ==viewType){
            View itemOne = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_content, parent, false);
            holder = new TradeOrderHolder(itemOne);
        }else if(TWO_ITEM ==viewType){
            View itemTwo = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_content_two, parent, false);
            holder = new OperateAnnHolder(itemTwo);
        }else if(THREE_ITEM ==viewType){
            View itemThree = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_content_three, parent, false);
            holder = new CouponHolder(itemThree);
        }else if(FOUR_ITEM==viewType){
            View itemFour = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_content_four, parent, false);
            holder = new FootHolder(itemFour);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Each branch reads the entry at position again and casts it to the bean class
        // getItemViewType matched, so the list must not change between the two calls; FootHolder
        // rows match no branch and show their layout as inflated.
        if (holder instanceof TradeOrderHolder) {
            TradeOrderHolder tradeOrderHolder = (TradeOrderHolder) holder;
            // A non-zero type shows the more link and sets the header background; type 0 only
            // hides the link.
            if (((TradeOrderBean) mTitles.get(position)).getType() != 0) {
                tradeOrderHolder.mLlMore.setVisibility(View.VISIBLE);
                tradeOrderHolder.mView.setBackgroundResource(R.mipmap.headings_blue);
            } else {
                tradeOrderHolder.mLlMore.setVisibility(View.GONE);
            }
            tradeOrderHolder.mTvHead.setText(((TradeOrderBean) mTitles.get(position)).getTitle());
            tradeOrderHolder.mTvMonths.setText(((TradeOrderBean) mTitles.get(position)).getDay());
            tradeOrderHolder.mTvWhen.setText(((TradeOrderBean) mTitles.get(position)).getHours());
            tradeOrderHolder.mTvImage.setBackgroundResource(((TradeOrderBean) mTitles.get(position)).getHeadPortrait());
            tradeOrderHolder.mTvAmount.setText(((TradeOrderBean) mTitles.get(position)).getAmount());
            tradeOrderHolder.mTvSucceed.setText(((TradeOrderBean) mTitles.get(position)).getSuccessfulDeal());
            // A new listener is set on every bind, replacing the one left from the row this view
            // showed before.
            tradeOrderHolder.mLlMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, NewOrderRecordActivity.class);
                    context.startActivity(intent);
                }
            });
        } else if (holder instanceof OperateAnnHolder) {
            OperateAnnHolder operateAnnHolder = (OperateAnnHolder) holder;
            operateAnnHolder.mTvHead.setText(((OperateAnnBean) mTitles.get(position)).getTitle());
            operateAnnHolder.mTvMonths.setText(((OperateAnnBean) mTitles.get(position)).getDay());
            operateAnnHolder.mTvWhen.setText(((OperateAnnBean) mTitles.get(position)).getHours());
            operateAnnHolder.mTvDetail.setText(((OperateAnnBean) mTitles.get(position)).getSpecific());
            operateAnnHolder.mTvSucceed.setText(((OperateAnnBean) mTitles.get(position)).getRanking());
            if (((OperateAnnBean) mTitles.get(position)).getType() != 0) {
                operateAnnHolder.mLlMore.setVisibility(View.VISIBLE);
                operateAnnHolder.mView.setBackgroundResource(R.mipmap.headings_blue);
            } else {
                operateAnnHolder.mLlMore.setVisibility(View.GONE);
            }

            operateAnnHolder.mLlMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Switches the host activity to tab 2 instead of starting a new screen.
                    activity.setTab(2);
                }
            });

        } else if (holder instanceof CouponHolder) {
            /**
             * 优惠券控件
             */
            CouponHolder couponHolder = (CouponHolder) holder;
            couponHolder.mTvHead.setText(((CouponBean) mTitles.get(position)).getTitle());
            couponHolder.mTvMonths.setText(((CouponBean) mTitles.get(position)).getDay());
            couponHolder.mTvWhen.setText(((CouponBean) mTitles.get(position)).getHours());
            // Made visible first; the type check below keeps it or hides it for type 0.
            couponHolder.mLlMore.setVisibility(View.VISIBLE);
            // A non-zero type also sets both series labels, the two icons, the header background
            // and the unit label.
            if (((CouponBean) mTitles.get(position)).getType() != 0) {
                couponHolder.mTvLed.setText("领劵量");
                couponHolder.mTvVerification.setText("核劵量");
                couponHolder.mImageRed.setBackgroundResource(R.mipmap.cancel_out_blue_icon);
                couponHolder.mImageBule.setBackgroundResource(R.mipmap.cancel_out_red_icon);
                couponHolder.mLlMore.setVisibility(View.VISIBLE);
                couponHolder.mView.setBackgroundResource(R.mipmap.headings_blue);
                couponHolder.mTvUnit.setVisibility(View.VISIBLE);

            } else {
                couponHolder.mLlMore.setVisibility(View.GONE);
            }
            couponHolder.mLineChart.setDescription("");  //设置描述
            couponHolder.mLineChart.setDoubleTapToZoomEnabled(false);//双击屏幕无法缩放

            List<CouponsReportInfo.DataBean.ResultDataBean.CurveDataBean> curveDataBeen = ((CouponBean) mTitles.get(position)).getBean();
            // Each bind builds its own lists, because the chart keeps a reference to them.
            ArrayList<String> xValues = new ArrayList<>();
            ArrayList<Entry> yValue1 = new ArrayList<>();
            ArrayList<Entry> yValue2 = new ArrayList<>();
            // Point k gives the k-th x label and an entry at x index k in each series: with three
            // points, labels get indices 0, 1 and 2 and yValue1 holds (sendNum of point 0, 0),
            // (sendNum of point 1, 1), (sendNum of point 2, 2). A null or empty list skips all of
            // this.
            if (curveDataBeen != null && curveDataBeen.size() > 0) {
                for (int k = 0; k < curveDataBeen.size(); k++) {
                    xValues.add(curveDataBeen.get(k).getTimeType());
                    yValue1.add(new Entry(curveDataBeen.get(k).getSendNum(), k));
                    yValue2.add(new Entry(curveDataBeen.get(k).getVerifyNum(), k));
                }

                //初始化数据公共样式
                initDataStyle(context, couponHolder.mLineChart);

                // First series, built from the send counts.
                LineDataSet dataSet = new LineDataSet(yValue1, "yValue");
                //设置线和点的颜色
                dataSet.setColor(Color.parseColor("#29C7F3"));
                dataSet.setCircleColor(Color.parseColor("#29C7F3"));// 折线点颜色
                dataSet.setDrawValues(false); // 不显示折线点数值
                //OnChartValueSelectedListener = setHighlightEnabled(true); 是设置是否可以被选择,默认为true；
                //setDrawHorizontalHighlightIndicator 表示是否画指示线。
                //setDrawValues表示是否绘制曲线点的值。
                //同时都为false，你点击曲线点，没反应。
                dataSet.setCircleRadius(0f);
                dataSet.setDrawHorizontalHighlightIndicator(false);//设置为false 去掉横向的指示线
                dataSet.setHighLightColor(Color.parseColor("#2198EA"));//点击后指示线的颜色
                // Highlight dashes of 5 with gaps of 5 and no phase offset.
                dataSet.enableDashedHighlightLine(5f, 5f, 0f);
                dataSet.setHighlightEnabled(false);//不可点击
                dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                //这句话决定是曲线还是直线

                ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                dataSets.add(dataSet);
                // Labels and entries are paired by index, so xValues has one label for every x
                // index the entries use.
                LineData data = new LineData(xValues, dataSets);
                // setData replaces whatever the recycled chart held, so the second series added
                // below goes onto this fresh data only once per bind.
                couponHolder.mLineChart.setData(data);
                couponHolder.mLineChart.invalidate();
            } else {
                // Dropping the old data makes getData return null below, so the second series is
                // skipped and nothing from the view's previous row stays on the chart.
                couponHolder.mLineChart.clear();
            }
            // Non-null only when data was set just above in this bind.
            LineData linedata = couponHolder.mLineChart.getData();
            if (linedata != null) {
                // Second series, built from the verify counts and added to the same LineData, so
                // both lines share the x labels and the left axis.
                LineDataSet dataSet = new LineDataSet(yValue2, "yValue");
                dataSet.setDrawCircles(true);// 是否显示圆点;
                //设置线和点的颜色
                dataSet.setColor(Color.parseColor("#FD6989"));
                dataSet.setCircleColor(Color.parseColor("#FD6989"));// 折线点颜色
                dataSet.setDrawValues(false); // 不显示折线点数值
                dataSet.setCircleRadius(0f);
                dataSet.setDrawHorizontalHighlightIndicator(false);//设置为false 去掉横向的指示线
                dataSet.setHighlightEnabled(false);//不可点击
                dataSet.setHighLightColor(Color.parseColor("#2198EA"));//点击后指示线的颜色
                dataSet.enableDashedHighlightLine(5f, 5f, 0f);
                dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                linedata.addDataSet(dataSet);
                // Needed after addDataSet so the chart recomputes its value ranges before
                // redrawing.
                couponHolder.mLineChart.notifyDataSetChanged();   //刷新数据
                couponHolder.mLineChart.invalidate();
            }
            // Leaves horizontal scaling only: x can be stretched, y stays fixed, and pinch does
            // not scale both axes together.
            couponHolder.mLineChart.setPinchZoom(false);
            couponHolder.mLineChart.setScaleXEnabled(true); // x 轴放大
            couponHolder.mLineChart.setScaleYEnabled(false);//y轴放大

            couponHolder.mLlMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, CouponsRepotrActivity.class);
                    context.startActivity(intent);
                }
            });

        }
    }



    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are requested.
        return mTitles == null ? 0 : mTitles.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 获取当前position
        HomeData home = mTitles.get(position);
        if (home instanceof TradeOrderBean) {//文字控件
            return ONE_ITEM;
        } else if (home instanceof OperateAnnBean) {//运营公告
            return TWO_ITEM;
        } else if (home instanceof CouponBean) {//优惠券控件
            return THREE_ITEM;
        } else if(home instanceof FootBean){
            return FOUR_ITEM;
        }
        // Any other HomeData subclass gets RecyclerView's default type 0, which matches none of
        // the four codes.
        return super.getItemViewType(position);
    }

    /**
     * Applies the shared chart styling: no legend, x labels at the bottom without grid or axis
     * line, a left axis starting at 0 with dashed grid lines, and the right axis hidden. It runs
     * before setData on each bind that has curve points.
     */
    private static void initDataStyle(Context context, LineChart mLineChart){
        mLineChart.setNoDataText("暂无数据");  //没有数据时显示的文字
        mLineChart.setTouchEnabled(true); //设置是否可以触摸
        mLineChart.setScaleEnabled(true); //设置是否可以缩放
        /**
         * 折线样式
         */
        mLineChart.getLegend().setEnabled(false); //不显示图例

        // 得到x轴
        XAxis xAxis = mLineChart.getXAxis();
        //设置x轴的显示位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置横线
        xAxis.setAxisLineColor(Color.parseColor("#66CDAA"));
        // 设置x轴字体颜色
        xAxis.setTextColor(Color.parseColor("#666666"));
        //设置线宽
        xAxis.setAxisLineWidth(1f);
        //设置竖线是否显示
        xAxis.setDrawGridLines(false);
        //关闭轴线
        xAxis.setDrawAxisLine(false);

        // 得到y轴
        YAxis axisLeft = mLineChart.getAxisLeft();
        //设置y轴横线条的背景色
        axisLeft.setAxisLineColor(Color.parseColor("#66CDAA"));
        // 设置y轴的宽度
        axisLeft.setAxisLineWidth(1f);
        //设置y轴字体颜色
        axisLeft.setTextColor(Color.parseColor("#999999"));
        //不显示轴线
        axisLeft.setDrawAxisLine(false);
        // With the minimum set to 0, this zero line is drawn along the bottom of the plot.
        axisLeft.setDrawZeroLine(true);
        //设置最小值为0
        axisLeft.setAxisMinValue(0);
        // Horizontal grid lines as dashes of 20 with gaps of 10 and no phase offset.
        axisLeft.enableGridDashedLine(20f, 10f, 0f);
        YAxis rightAxis = mLineChart.getAxisRight(); //得到右边的y轴

        //设置右边是否显示
        rightAxis.setEnabled(false);
    }
}

/*
 * Static helpers that style a charting library's LineChart, wrap Entry lists in LineDataSet
 * objects, attach them as LineData and redraw. Each public draw method applies a style routine
 * first (initDataStyle, initLineChartDataStyleTop or initLineChartDataStyle) and only then sets
 * data, so the data is shown under the styles just applied. Fields are static and shared by every
 * chart: dataSett is overwritten by either initLineChart overload and read back through
 * getDataSett, and lineName/lineName1 must be set via setLineName/setLineName1 before
 * initDoubleLineChart, which reads them as dataset labels. drawLineChart and drawLineChartTop take
 * prebuilt datasets, typically made with initLineDataSet.
 */
package com.norlarix.blibaomerchant.utils;

import android.content.Context;
import android.graphics.Color;

import com.jn.chart.animation.Easing;
import com.jn.chart.charts.LineChart;
import com.jn.chart.components.Legend;
import com.jn.chart.components.XAxis;
import com.jn.chart.components.YAxis;
import com.jn.chart.data.Entry;
import com.jn.chart.data.LineData;
import com.jn.chart.data.LineDataSet;
import com.jn.chart.interfaces.datasets.ILineDataSet;
import com.norlarix.blibaomerchant.ui.fragment.report.chart.CustomYAxisValueFormatter;
import com.norlarix.blibaomerchant.ui.fragment.report.chart.LineMakerListView;
import com.norlarix.blibaomerchant.ui.view.MyCouponLineChart;

import java.util.ArrayList;

public class LineChartUtils {

    /**
     * Dataset built by the most recent initLineChart call, for any chart; null until one of those
     * overloads runs, and replaced on every later call.
     */
    private static LineDataSet dataSett =null;
    /**
     * Label of the first line in initDoubleLineChart; null until setLineName is called. lineName1
     * plays the same role for the second line.
     */
    private static String lineName;
    private static String lineName1;
    /**
     * Draws one line whose line, circle and highlight all use color. The drawFilled flag only
     * turns the area fill under the line on or off.
     */
    public static void initLineChart(Context context, LineChart lineChart, ArrayList<String> xValues,
                                     ArrayList<Entry> yValues, int color, boolean drawFilled) {
        // Style is applied before the data set is built; initDataStyle turns the legend off, so
        // the "yValue" label below is never shown in a legend.
        initDataStyle(context, lineChart);

        // create a dataset and give it a type
        LineDataSet set1 = new LineDataSet(yValues, "yValue");
        set1.setColor(color);
        set1.setCircleColor(color);
        set1.setDrawValues(false);
        set1.setDrawHorizontalHighlightIndicator(false);
        set1.setHighLightColor(color);
        set1.setDrawFilled(drawFilled);
        // The fill color is fixed and ignores the color argument; it only shows when drawFilled is
        // true.
        set1.setFillColor(Color.parseColor("#666565d4"));
        set1.enableDashedHighlightLine(5f, 5f, 0f);
        set1.setHighlightEnabled(true);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        // Kept so callers can later adjust this line through getDataSett.
        dataSett = set1;
        // The x label list and the dataset list go into one LineData, which replaces whatever data
        // the chart held before.
        LineData data = new LineData(xValues, dataSets);
        lineChart.setData(data);

        lineChart.invalidate();
    }
    /**
     * Variant for MyCouponLineChart, passed to initDataStyle as a LineChart: same steps as above
     * except the label "yValue0" and area fill always off, so the fill color set here has no
     * visible effect unless the fill is enabled later through getDataSett.
     */
    public static void initLineChart(Context context, MyCouponLineChart lineChart, ArrayList<String> xValues,
                                     ArrayList<Entry> yValues, int color) {
        initDataStyle(context, lineChart);

        // create a dataset and give it a type
        LineDataSet set1 = new LineDataSet(yValues, "yValue0");
        set1.setColor(color);
        set1.setCircleColor(color);
        set1.setDrawValues(false);
        set1.setDrawHorizontalHighlightIndicator(false);
        set1.setHighLightColor(color);
        set1.setDrawFilled(false);
        set1.setFillColor(Color.parseColor("#661F9FF1"));
        set1.enableDashedHighlightLine(5f, 5f, 0f);
        set1.setHighlightEnabled(true);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        dataSett = set1;
        LineData data = new LineData(xValues, dataSets);
        lineChart.setData(data);

        lineChart.invalidate();
    }
    /**
     * Returns whichever dataset the last initLineChart call built, even if it belongs to a
     * different chart; null if neither overload has run yet.
     */
    public static LineDataSet getDataSett(){
        return dataSett;
    }

    /**
     * Draws two lines with fixed colors, labelled from the static lineName and lineName1; because
     * initDataStyle disables the legend, those labels do not appear in a legend.
     */
    public static void initDoubleLineChart(Context context, LineChart lineChart, ArrayList<String> xValues,
                                           ArrayList<Entry> firstValues, ArrayList<Entry> secondValues) {
        initDataStyle(context, lineChart);

        // create a dataset and give it a type
        LineDataSet set1 = new LineDataSet(firstValues, lineName);
        set1.setColor(Color.parseColor("#2198EA"));
        set1.setCircleColor(Color.parseColor("#2198EA"));
        set1.setDrawValues(false);
        set1.setDrawHorizontalHighlightIndicator(false);
        set1.setHighlightEnabled(true);

        // Unlike set1, this dataset does not call setHighlightEnabled, so its highlight behaviour
        // is the dataset's default.
        LineDataSet line2 = new LineDataSet(secondValues, lineName1);
        line2.setColor(Color.parseColor("#66CDAA"));
        line2.setCircleColor(Color.parseColor("#66CDAA"));
        line2.setDrawValues(false);
        line2.setDrawHorizontalHighlightIndicator(false);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        dataSets.add(line2);

        LineData data = new LineData(xValues, dataSets);
        lineChart.setData(data);

        lineChart.invalidate();
    }

    /**
     * Shared base style for the three init* methods: legend hidden, right Y axis hidden, X labels
     * at the bottom without grid lines, and pinch zoom with scaling allowed on both axes.
     */
    private static void initDataStyle(Context context, LineChart lineChart) {

        lineChart.setNoDataText("暂无数据"); //no data
        lineChart.setTouchEnabled(true);
        lineChart.setPinchZoom(true); // 在x轴，y轴 这个属性应该是disabled,x轴上才能缩放， + setScaleYEnabled(false);
        lineChart.setScaleXEnabled(true);
        lineChart.setScaleYEnabled(true);
        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);

        XAxis xAxis = lineChart.getXAxis();
        {   // // X-Axis Style // //
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//x轴显示的位置

            xAxis.setAxisLineColor(Color.parseColor("#ebebeb")); //轴线颜色
            xAxis.setAxisLineWidth(0.5f); // 轴线的宽度
            xAxis.setDrawGridLines(false); //样式后，就不会存在网格线了
            xAxis.setDrawAxisLine(true); //轴线
        }

        YAxis leftYAxis = lineChart.getAxisLeft();
        { // // Left Y-Axis Style // //
            leftYAxis.setAxisLineColor(Color.parseColor("#ebebeb"));
            leftYAxis.setAxisLineWidth(0.5f);
            leftYAxis.setDrawAxisLine(false);
            // The left axis starts at 0, so entries with negative values lie below the visible
            // range.
            leftYAxis.setAxisMinValue(0f);
        }

        YAxis rightYAxis = lineChart.getAxisRight();
        {  // // Right Y-Axis Style // //
            rightYAxis.setEnabled(false);   // 隐藏右侧 Y 轴
        }
    }

    /**
     * 设置 图列 文字
     * @param name
     */
    public static void setLineName(String name){
        lineName = name;
    }

    /**
     * 设置 折线1 图列 文字
     * @param name
     */
    public static void setLineName1(String name){
        lineName1 = name;
    }

    /**
     * Callback invoked by drawLineChart and drawLineChartTop after styling but before the marker
     * and data are set, so a marker installed here is replaced by the LineMakerListView set
     * afterwards.
     */
    public interface ICharListener {
        void afterInit(LineChart lineChart); //在初始化完成后的其他处理
    }

    //    自定义最大值
    public static void drawLineChart(Context mContext, LineChart mChart, ArrayList<String> xVals, ArrayList<ILineDataSet> yDataSets, int[] colors, String[] legends, ICharListener lineChartUtils, float leftYmax, float rightYmax) {
        // Passes alignment 0, which equals TEXT_LOCATION_BOTTOM, so this overload always puts the
        // legend at the bottom.
        drawLineChart( mContext, mChart, xVals, yDataSets, colors, legends, lineChartUtils, leftYmax, rightYmax,0);

    }
    /**
     * Order is style, listener, marker, data, animation, redraw; the marker always receives 7
     * here, whereas drawLineChartTop passes the number of x labels.
     */
    public static void drawLineChart(Context mContext, LineChart mChart, ArrayList<String> xVals, ArrayList<ILineDataSet> yDataSets, int[] colors, String[] legends, ICharListener lineChartUtils, float leftYmax, float rightYmax,int alignment) {
        initLineChartDataStyle(mChart, colors, legends, leftYmax, rightYmax,alignment);
        if(lineChartUtils != null)
            lineChartUtils.afterInit(mChart);
        mChart.setMarkerView(new LineMakerListView(mContext, 7));
        LineData lineData = new LineData(xVals, yDataSets);
        mChart.setData(lineData);

        // Animates the lines along the X axis over 1500 ms with linear easing before the final
        // invalidate.
        mChart.animateX(1500, Easing.EasingOption.Linear);
        mChart.invalidate();
    }

    /**
     * Single-axis variant: only the left Y axis is shown, ranging from 0 to max, the legend is
     * off, and the X axis can be scaled while the Y axis cannot.
     */
    public static void drawLineChartTop(Context mContext, LineChart mChart, ArrayList<String> xVals,
                                        ArrayList<ILineDataSet> yDataSets, int[] colors, String[] legends,
                                        ICharListener lineChartUtils, float max) {
        initLineChartDataStyleTop(mChart, colors, legends, max);
        if(lineChartUtils != null)
            lineChartUtils.afterInit(mChart);

        // A null label list falls back to 7; otherwise the marker gets one slot per x label.
        mChart.setMarkerView(new LineMakerListView(mContext, xVals == null ? 7: xVals.size()));
        LineData lineData = new LineData(xVals, yDataSets);
        mChart.setData(lineData);
        mChart.setBottom(10);

        mChart.animateX(1500, Easing.EasingOption.Linear);

        // With no x labels the chart is cleared after the data was set, so it shows its no-data
        // text ("暂无数据") and the invalidate below is skipped.
        if(xVals == null || xVals.size() <= 0) {
            mChart.clear();
            return;
        }

        mChart.invalidate();
    }

    /**
     * isRightY true binds the dataset to the LEFT axis and false to the RIGHT axis; with
     * drawLineChartTop the right axis is disabled, so callers there pass true to keep the line on
     * the visible left axis's 0..max scale.
     */
    public static LineDataSet initLineDataSet(ArrayList<Entry> valueList, String legend, boolean isRightY, int lineColor, int circleColor, int highLightColor) {
        LineDataSet lineDataSet = new LineDataSet(valueList, legend);
        lineDataSet.setColor(lineColor);
        lineDataSet.setCircleColor(circleColor);
        lineDataSet.setDrawCircleHole(false); // 是否设置每个点的小圆形内芯
        lineDataSet.setCircleRadius(2f);// 小圆点所占位置大小
        lineDataSet.setDrawCircles(true); // 是否画点，这里画，光画线就不好看
        lineDataSet.setDrawValues(false); // 鼠标放上去具体值
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        lineDataSet.setDrawVerticalHighlightIndicator(true);
        lineDataSet.setHighLightColor(highLightColor); // 鼠标点击之后的线的颜色
        if(isRightY)
            lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        else
            lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        return lineDataSet;
    }

    /**
     * Legend fields are filled in but the legend stays disabled; double tap zoom and X scaling are
     * on, Y scaling off, so the fixed 0..max Y range is kept.
     */
    private static void initLineChartDataStyleTop(LineChart mChart, int[] colors, String[] legends, float max) {
        mChart.setDescription(""); // 设置右下角的关于图标的描述文字
        mChart.setDoubleTapToZoomEnabled(true); // 双击放大
        mChart.setNoDataText("暂无数据"); //如果没有数据的时候，会显示这个，类似于listview的emtpyview
        mChart.setTouchEnabled(true);
        mChart.setPinchZoom(true); // 在x轴，y轴 这个属性应该是disabled,x轴上才能缩放， + setScaleYEnabled(false);
        mChart.setScaleXEnabled(true);
        mChart.setScaleYEnabled(false);
        Legend legend = mChart.getLegend();
        legend.setEnabled(false);  // 是否显示图列
        legend.setFormSize(4f);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setTextSize(10f);
        legend.setTextColor(Color.parseColor("#333333"));
        legend.setXEntrySpace(15f);
        legend.setFormToTextSpace(5f);
        legend.setYEntrySpace(30f);
        // Legend entries pair colors[i] with legends[i] by index.
        legend.setCustom(colors, legends);
        legend.setXOffset(-10f); // 图列根X轴的偏移量
        legend.setYOffset(0f); // 图列根Y轴的偏移量
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP); // 图列展示的位置

        XAxis xAxis = mChart.getXAxis();
        {   // // X-Axis Style // //
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//x轴显示的位置
            xAxis.setDrawAxisLine(false);
            xAxis.setAxisLineColor(Color.parseColor("#0000ff"));
            xAxis.setTextSize(10f);
            xAxis.setTextColor(Color.parseColor("#969aa5"));
            xAxis.setAxisLineWidth(0.5f); // 轴线的宽度
            xAxis.setDrawGridLines(false); //样式后，就不会存在小竖线了
            xAxis.setGridColor(Color.parseColor("#00ffff"));
            xAxis.setYOffset(5f); // x轴坐标Y值的偏移量
            xAxis.setSpaceBetweenLabels(0); // 要显示的X轴的坐标数，0表示都显示
        }

        YAxis leftYAxis = mChart.getAxisLeft();
        { // // Left Y-Axis Style // //
            leftYAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);//y轴显示的位置，这个表示显示在外侧
            leftYAxis.setDrawAxisLine(false);
            leftYAxis.setAxisLineColor(Color.parseColor("#ff0000")); // Y轴线的颜色
            leftYAxis.setTextSize(10f); // Y轴文字大小
            leftYAxis.setTextColor(Color.parseColor("#969aa5")); // Y轴文字颜色
            leftYAxis.setAxisLineWidth(0.5f); // 轴线的宽度
            leftYAxis.setDrawGridLines(false); // 是否画Y轴的网格线，也就是Y轴坐标的延长线
            leftYAxis.setGridColor(Color.parseColor("#00ffff"));
            leftYAxis.setAxisMinValue(0f);
            leftYAxis.setAxisMaxValue(max);
            // Forcing 7 labels spreads them evenly from 0 to max: with max 600 the step is 600 / 6
            // = 100, giving 0, 100, ..., 600.
            leftYAxis.setLabelCount(7, true);  //设置Y轴坐标的数值，第一个是坐标个数，第二个是不是强制设置
            leftYAxis.setValueFormatter(new CustomYAxisValueFormatter());  // 将字符串装换成数值
            leftYAxis.setXOffset(20f); // Y轴坐标的X坐标的偏移量
        }

        YAxis rightYAxis = mChart.getAxisRight();  // 不显示RightYAxis
        {  // // Right Y-Axis Style // //
            rightYAxis.setEnabled(false);
        }
    }

    /**
     * Dual-axis style for drawLineChart: both Y axes are visible, each ranging from 0 to its own
     * maximum, all zoom and scaling are off, and the legend is shown with its vertical position
     * taken from alignment.
     */
    private static void initLineChartDataStyle(LineChart mChart, int[] colors, String[] legends, float leftYmax, float rightYmax,int alignment) {
        mChart.setDescription(""); // 设置右下角的关于图标的描述文字
        mChart.setDoubleTapToZoomEnabled(false); // 双击放大
        mChart.setNoDataText("暂无数据"); //如果没有数据的时候，会显示这个，类似于listview的emtpyview
        mChart.setTouchEnabled(true);
        mChart.setPinchZoom(true); // 在x轴，y轴 这个属性应该是disabled,x轴上才能缩放， + setScaleYEnabled(false);
        mChart.setScaleXEnabled(false);
        mChart.setScaleYEnabled(false);
        Legend legend = mChart.getLegend();
        legend.setEnabled(true);  // 是否显示图列
        legend.setFormSize(4f);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setTextSize(10f);
        legend.setTextColor(Color.parseColor("#333333"));
        legend.setXEntrySpace(15f);
        legend.setFormToTextSpace(5f);
        legend.setYEntrySpace(30f);
        legend.setCustom(colors, legends);
        legend.setXOffset(-10f); // 图列根X轴的偏移量
        // 0 maps to BOTTOM, 1 to CENTER and every other value, including TEXT_LOCATION_TOP (2), to
        // TOP.
        legend.setVerticalAlignment(alignment == TEXT_LOCATION_BOTTOM ? Legend.LegendVerticalAlignment.BOTTOM :
                alignment == TEXT_LOCATION_CENTER ? Legend.LegendVerticalAlignment.CENTER : Legend.LegendVerticalAlignment.TOP); // 图列展示的位置

        XAxis xAxis = mChart.getXAxis();
        {   // // X-Axis Style // //
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//x轴显示的位置
            xAxis.setDrawAxisLine(false);
            xAxis.setAxisLineColor(Color.parseColor("#0000ff"));
            xAxis.setTextSize(10f);
            xAxis.setTextColor(Color.parseColor("#969aa5"));
            xAxis.setAxisLineWidth(0.5f); // 轴线的宽度
            xAxis.setDrawGridLines(false); //样式后，就不会存在小竖线了
            xAxis.setGridColor(Color.parseColor("#00ffff"));
            xAxis.setYOffset(5f); // x轴坐标Y值的偏移量
            xAxis.setSpaceBetweenLabels(0); // 要显示的X轴的坐标数，0表示都显示
        }

        // 左右Y轴共用同一个格式化器
        CustomYAxisValueFormatter customFormatter = new CustomYAxisValueFormatter();
        YAxis leftYAxis = mChart.getAxisLeft();
        { // // Left Y-Axis Style // //
            leftYAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);//y轴显示的位置，这个表示显示在外侧
            leftYAxis.setDrawAxisLine(false);
            leftYAxis.setAxisLineColor(Color.parseColor("#ff0000")); // Y轴线的颜色
            leftYAxis.setTextSize(10f); // Y轴文字大小
            leftYAxis.setTextColor(Color.parseColor("#969aa5")); // Y轴文字颜色
            leftYAxis.setAxisLineWidth(0.5f); // 轴线的宽度
            leftYAxis.setDrawGridLines(false); // 是否画Y轴的网格线，也就是Y轴坐标的延长线
            leftYAxis.setGridColor(Color.parseColor("#00ffff"));
            leftYAxis.setAxisMinValue(0f);
            leftYAxis.setAxisMaxValue(leftYmax);
            leftYAxis.setLabelCount(7, true);  //设置Y轴坐标的数值，第一个是坐标个数，第二个是不是强制设置
            leftYAxis.setValueFormatter(customFormatter);  // 将字符串装换成数值
            leftYAxis.setXOffset(20f); // Y轴坐标的X坐标的偏移量
        }

        YAxis rightYAxis = mChart.getAxisRight();
        {  // // Right Y-Axis Style // //
            rightYAxis.setEnabled(true);
            rightYAxis.setValueFormatter(customFormatter);  // 将字符串装换成数值
            rightYAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);//y轴显示的位置，这个表示显示在外侧
            rightYAxis.setDrawAxisLine(false);
            rightYAxis.setAxisLineColor(Color.parseColor("#ff0000")); // Y轴线的颜色
            rightYAxis.setTextSize(10f); // Y轴文字大小
            rightYAxis.setTextColor(Color.parseColor("#969aa5")); // Y轴文字颜色
            rightYAxis.setAxisLineWidth(0.5f); // 轴线的宽度
            rightYAxis.setDrawGridLines(false); // 是否画Y轴的网格线，也就是Y轴坐标的延长线
            rightYAxis.setGridColor(Color.parseColor("#00ffff"));
            rightYAxis.setAxisMinValue(0f);
            rightYAxis.setAxisMaxValue(rightYmax);
            // Same forced 7 labels as the left axis, so rightYmax 30 gives a step of 30 / 6 = 5
            // (0, 5, ..., 30), independent of the left axis's step.
            rightYAxis.setLabelCount(7, true);  //设置Y轴坐标的数值，第一个是坐标个数，第二个是不是强制设置
            rightYAxis.setXOffset(20f); // Y轴坐标的X坐标的偏移量
        }
    }

    /**
     * Values for the alignment argument of drawLineChart, read in initLineChartDataStyle.
     */
    public static final int TEXT_LOCATION_BOTTOM = 0;
    public static final int TEXT_LOCATION_CENTER = 1;
    public static final int TEXT_LOCATION_TOP = 2;
}

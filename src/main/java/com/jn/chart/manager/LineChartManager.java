/*
 * Builds and styles line charts through static helpers: each init method first applies the shared
 * styling in initDataStyle, wraps entries in one or two datasets, attaches them to the chart as
 * LineData and redraws. Static fields are shared across all charts: setLineName and setLineName1
 * must be called before initDoubleLineChart, which reads them as dataset labels, and getDataSett
 * returns the dataset from the most recent initLineChart call.
 */
package com.jn.chart.manager;

import android.content.Context;
import android.graphics.Color;

import com.jn.chart.animation.Easing;
import com.jn.chart.charts.LineChart;
import com.jn.chart.components.XAxis;
import com.jn.chart.components.YAxis;
import com.jn.chart.data.Entry;
import com.jn.chart.data.LineData;
import com.jn.chart.data.LineDataSet;
import com.jn.chart.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;

/**
 * 线性图
 */

public class LineChartManager {

    /**
     * Set only by initLineChart; initDoubleLineChart leaves it unchanged.
     */
    private static LineDataSet dataSett;
    private static String lineName;
    private static String lineName1;

    public static void initLineChart(Context context, LineChart lineChart, ArrayList<String> xVals, ArrayList<Entry> yVals, int rgb) {

        //初始化数据的样式
        initDataStyle(context, lineChart);

        LineDataSet lineDtaSet1 = new LineDataSet(yVals, "yValue");
        lineDtaSet1.setColor(rgb);
        lineDtaSet1.setCircleColor(rgb);
        lineDtaSet1.setDrawValues(false);

        //只显示竖直高亮线
        lineDtaSet1.setDrawHorizontalHighlightIndicator(false);
        lineDtaSet1.setHighLightColor(Color.parseColor("#2198EA"));
        // Draws the vertical highlight as a dashed line, 5 units on and 5 off, starting at phase
        // 0.
        lineDtaSet1.enableDashedHighlightLine(5,5,0);
        lineDtaSet1.setHighlightEnabled(true);

        ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();
        lineDataSets.add(lineDtaSet1);

        // Kept so callers can adjust this dataset after setup; each later call to initLineChart
        // replaces it.
        dataSett = lineDtaSet1;

        //创建lineData
        LineData lineData = new LineData(xVals, lineDataSets);

        //给图标设置数据
        lineChart.setData(lineData);

        lineChart.invalidate();
    }

    public static LineDataSet getDataSett() {
        return dataSett;
    }

    /**
     * The x labels in xVals line up with the entries of both data lists; the legend is hidden, so
     * the two labels are not shown on the chart.
     */
    public static void initDoubleLineChart(Context context, LineChart lineChart, ArrayList<String> xVals,
                                           ArrayList<Entry> data, ArrayList<Entry> data1) {

        //初始化数据的样式
        initDataStyle(context, lineChart);

        //这里我们只是创建一条曲线，将数据和曲线的名称传进去
        LineDataSet lineDtaSet1 = new LineDataSet(data, lineName);
        lineDtaSet1.setColor(Color.parseColor("#2198EA"));
        lineDtaSet1.setCircleColor(Color.parseColor("#2198EA"));
        lineDtaSet1.setDrawValues(false);

        //只显示竖直高亮线
        lineDtaSet1.setDrawHorizontalHighlightIndicator(false);
        lineDtaSet1.setHighlightEnabled(true);


        // Unlike the first dataset, this one sets no highlight colour or enabled flag, so it keeps
        // the dataset defaults.
        LineDataSet lineDtaSet2 = new LineDataSet(data1, lineName1);
        lineDtaSet2.setColor(Color.parseColor("#66CDAA"));
        lineDtaSet2.setCircleColor(Color.parseColor("#66CDAA"));
        lineDtaSet2.setDrawValues(false);
        lineDtaSet2.setDrawHorizontalHighlightIndicator(false);

        ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();
        lineDataSets.add(lineDtaSet1);
        lineDataSets.add(lineDtaSet2);

        //创建lineData
        LineData lineData = new LineData(xVals, lineDataSets);

        //给图标设置数据
        lineChart.setData(lineData);

        // 设置动画效果
        lineChart.animateY(2000, Easing.EasingOption.Linear);
        // Both axes animate over 2000 ms with linear easing before the final redraw.
        lineChart.animateX(2000, Easing.EasingOption.Linear);
        lineChart.invalidate();
    }



    //样式管理
    private static void initDataStyle(Context context, LineChart lineChart) {

        // Text the chart shows when it has no data set.
        lineChart.setNoDataText("\u6682\u65e0\u6570\u636e");

        //设置touch事件
        lineChart.setTouchEnabled(true);
        lineChart.setScaleEnabled(true);

        //隐藏图例
        lineChart.getLegend().setEnabled(false);

        //X轴的颜色
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisLineColor(Color.parseColor("#66CDAA"));
        xAxis.setAxisLineWidth(1f);

        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);

        //Y轴默认从0开始
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setAxisLineColor(Color.parseColor("#66CDAA"));
        leftAxis.setAxisLineWidth(1f);

        leftAxis.setDrawAxisLine(false);
        // Pins the left axis to start at 0 whatever the smallest entry value is.
        leftAxis.setAxisMinValue(0f);

        //右边Y轴隐藏
        YAxis rightAxis = lineChart.getAxisRight();
        // Only the left axis is drawn, so y labels appear on one side.
        rightAxis.setEnabled(false);
    }

    /**
     * Must be called before initDoubleLineChart, which reads the field when it builds the first
     * dataset.
     */
    public static void setLineName(String lineName) {
        LineChartManager.lineName = lineName;
    }

    public static void setLineName1(String lineName1) {
        LineChartManager.lineName1 = lineName1;
    }

}

/*
 * Sets up a bar chart with one single-colour data set, values drawn on the bars, and a left axis
 * fixed between 0 and a caller-given maximum. initBarChart applies the shared look through
 * initDataStyle first, then adds the data, axis range, marker view and a one-second linear rise
 * animation.
 */
package com.norlarix.blibaomerchant.utils;

import android.content.Context;
import android.graphics.Color;

import com.jn.chart.animation.Easing;
import com.jn.chart.charts.BarChart;
import com.jn.chart.components.Legend;
import com.jn.chart.components.XAxis;
import com.jn.chart.components.YAxis;
import com.jn.chart.data.BarData;
import com.jn.chart.data.BarDataSet;
import com.jn.chart.data.BarEntry;
import com.jn.chart.interfaces.datasets.IBarDataSet;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.fragment.report.chart.CustomYAxisValueFormatter;
import com.norlarix.blibaomerchant.ui.fragment.report.chart.LineMakerView;
import com.norlarix.blibaomerchant.ui.fragment.report.income.IncomeValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class BarChartUtil {
    public static void initBarChart(Context context, BarChart barChart, ArrayList<String> xVals, ArrayList<BarEntry> yVals, boolean money, int maxYAxis) {


        // Style goes on first; the range settings below then act on the same left-axis object that
        // initDataStyle configured.
        initDataStyle(barChart);

        BarDataSet set1 = new BarDataSet(yVals, "");
        List<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#4c6cf8"));
        set1.setColors(colors);
        set1.setValueTextSize(10);
        set1.setDrawValues(true);
        set1.setValueTextColor(Color.parseColor("#969aa5"));
        set1.setBarSpacePercent(75f);

        YAxis ya = barChart.getAxisLeft();
        ya.setAxisMinValue(0f);
        ya.setAxisMaxValue(maxYAxis);
        // Eleven forced labels split 0 to maxYAxis into ten equal steps, so maxYAxis 1000 gives 0,
        // 100, and so on up to 1000.
        ya.setLabelCount(11, true);

        // Only money charts format bar values with IncomeValueFormatter; the others keep the
        // library's default value text.
        if (money) {
            set1.setValueFormatter(new IncomeValueFormatter());
        }


        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        BarData data = new BarData(xVals, dataSets);
        barChart.setData(data);
        barChart.setExtraOffsets(5, 5, 5, 5);
        LineMakerView mv = new LineMakerView(context, R.layout.makerview_line, R.id.tvContent1, R.id.tvContent2, 7);
        barChart.setMarkerView(mv);
        barChart.animateY(1000, Easing.EasingOption.Linear);
        barChart.invalidate();
    }

    private static void initDataStyle(BarChart barChart) {

        // With touch off, user gestures on the chart are ignored.
        barChart.setTouchEnabled(false);

        Legend mLegend = barChart.getLegend();
        mLegend.setEnabled(false);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置x轴的显示位置
        xAxis.setTextColor(Color.parseColor("#969aa5"));
        xAxis.setTextSize(11);
        xAxis.setAxisLineWidth(5f);
        xAxis.setDrawGridLines(false);//不绘制网格线
        xAxis.setDrawAxisLine(false);
        xAxis.setEnabled(true);


        YAxis leftAxis = barChart.getAxisLeft();

        leftAxis.setValueFormatter(new CustomYAxisValueFormatter());

        leftAxis.setTextColor(Color.parseColor("#969aa5"));
        leftAxis.setTextSize(11);
        leftAxis.setAxisLineWidth(5f);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setAxisMinValue(0f);

        // Only the left axis carries labels; the right one is hidden.
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);

        leftAxis.setDrawGridLines(false);//不绘制网格线

    }
}

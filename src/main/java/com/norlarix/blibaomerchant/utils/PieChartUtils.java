package com.norlarix.blibaomerchant.utils;

import android.graphics.Color;

import com.jn.chart.animation.Easing;
import com.jn.chart.charts.PieChart;
import com.jn.chart.data.Entry;
import com.jn.chart.data.PieData;
import com.jn.chart.data.PieDataSet;
import com.norlarix.blibaomerchant.ui.fragment.report.income.IncomeValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Configures PieChart views as rings with the legend hidden, rotation and tap highlighting off,
 * and values drawn outside the slices.
 */
public class PieChartUtils {

    /**
     *饼图带指示样式
     * @param pieChart 饼图对象
     * @param xVals  x轴数据
     * @param entries  收益占比
     * @param colors  颜色集合
     * @param center_text  中心文字
     * @param color_text   文字颜色
     * @param isPartShow   未使用
     */
    public static void initPieChart1(PieChart pieChart, ArrayList<String> xVals, ArrayList<Entry> entries,
                                    List<Integer> colors, String center_text, int color_text, boolean isPartShow) {

        // Empty description, so no caption text is drawn on the chart.
        pieChart.setDescription("");
        pieChart.setNoDataText("暂无数据");//没有数据时显示的文字
        pieChart.setNoDataTextColor(Color.parseColor("#333333"));//没有数据时显示文字颜色
        pieChart.getLegend().setEnabled(false);   //设置图例不显示

        // xVals is paired with these entries in PieData below and supplies the labels shown beside
        // the slices.
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(colors);//设置扇区颜色
        dataSet.setValueTextColor(color_text);//设置数据字体颜色
        dataSet.setValueLineColor(color_text);//设置指示线颜色
        dataSet.setValueTextSize(11f);  //设置字体大小
        dataSet.setValueLinePart1OffsetPercentage(100f);//线与饼图的比例距离
        dataSet.setValueLinePart1Length((float) 0.5);//第一根线的长度比例
        dataSet.setValueLinePart2Length((float) 0.2);//第二根线的长度比例
        // Both the x label and the value are placed outside the slice. That is why the leader line
        // offset and the two part lengths are set just above.
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);//数据设置在饼图的内部还是外部
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);//数据设置在饼图的内部还是外部
        dataSet.setValueFormatter(new IncomeValueFormatter());//格式化字符串，用于显示Entry在饼图上的字符

        // Data is set before the chart styling and animation. The invalidate() call at the end
        // redraws with everything applied.
        PieData data = new PieData(xVals, dataSet);    //设置数据
        pieChart.setData(data);

        pieChart.setHoleRadius(70f);//将饼图中间的空白半径设置为70f
        // A radius of 0 removes the translucent ring around the hole.
        pieChart.setTransparentCircleRadius(0f);  //将饼图和中间空白的透明圈圈
        pieChart.setCenterText(center_text);  //设置饼图中空区域文字
        pieChart.setCenterTextColor(Color.parseColor("#333333"));   //设置饼图中空区域文字颜色
        pieChart.setCenterTextSize(11f);
        pieChart.setHighlightPerTapEnabled(false);//设置点击条目时不放大
        pieChart.setRotationEnabled(false); //设置不能旋转
        //动画
        pieChart.animateY(1000, Easing.EasingOption.Linear);
        pieChart.invalidate();

    }

    /**
     *饼图带指示样式
     * @param pictChart 饼图对象
     * @param xVals  x轴数据
     * @param entrys  收益占比
     * @param colorList  颜色集合
     * @param colorListValue  value颜色集合
     * @param extraOffset   偏移量
     */
    public static void initPieChart2(PieChart pictChart, ArrayList<String> xVals, ArrayList<Entry> entrys,
                                     List<Integer> colorList,List<Integer> colorListValue,  int extraOffset) {

        pictChart.setDescription("");
        pictChart.setNoDataText("暂无数据");//没有数据时显示的文字
        pictChart.setNoDataTextColor(Color.parseColor("#333333"));//没有数据时显示文字颜色
        pictChart.getLegend().setEnabled(false);   //设置图例不显示

        PieDataSet dataSet = new PieDataSet(entrys, "");

        dataSet.setColors(colorList);//设置扇区颜色

        // This sets one text colour per value, unlike initPieChart1, which uses one colour for all
        // values.
        dataSet.setValueTextColors(colorListValue);//设置数据字体颜色
        dataSet.setValueLineColor(Color.parseColor("#333333"));//设置指示线颜色
        dataSet.setValueTextSize(11f);  //设置字体大小
        dataSet.setValueLinePart1OffsetPercentage(100f);//线与饼图的比例距离
        dataSet.setValueLinePart1Length((float) 0.5);//第一根线的长度比例
        dataSet.setValueLinePart2Length((float) 0.2);//第二根线的长度比例
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);//数据设置在饼图的内部还是外部
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);//数据设置在饼图的内部还是外部
        dataSet.setValueFormatter(new IncomeValueFormatter());//格式化字符串，用于显示Entry在饼图上的字符

        PieData data = new PieData(xVals, dataSet);    //设置数据
        pictChart.setData(data);

        pictChart.setHoleRadius(70f);//将饼图中间的空白半径设置为70f
        pictChart.setTransparentCircleRadius(0f);  //将饼图和中间空白的透明圈圈
        pictChart.setHighlightPerTapEnabled(false);//设置点击条目时不放大
        // The same extraOffset is applied on all four sides to give room around the ring for the
        // outside labels and leader lines.
        pictChart.setExtraOffsets(extraOffset, extraOffset, extraOffset, extraOffset);
        pictChart.setRotationEnabled(false); //设置不能旋转

        // Values are shown as passed in, not converted to percentages.
        pictChart.setUsePercentValues(false);  //将百分比符号隐藏
        //动画
        pictChart.animateY(1000, Easing.EasingOption.Linear);
        pictChart.invalidate();
    }



}

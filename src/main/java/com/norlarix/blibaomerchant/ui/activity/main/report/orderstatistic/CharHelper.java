/*
 * Draws multi-series order statistics on a line chart and keeps a radio-group selector in step
 * with it, so the user can view every series or just one. handlerDatas stores the series, builds
 * markers and entry lists, takes axis labels from the first drawn series and tracks the peak
 * value. drawIncomeLineChart then turns the entries into colored data sets and resets the
 * selector. A selector change or refreshType re-runs handlerDatas on the stored series, so datas,
 * pos and type are shared state across calls.
 */
package com.norlarix.blibaomerchant.ui.activity.main.report.orderstatistic;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RadioGroup;

import com.jn.chart.charts.LineChart;
import com.jn.chart.data.Entry;
import com.jn.chart.data.LineDataSet;
import com.jn.chart.interfaces.datasets.ILineDataSet;
import com.norlarix.blibaomerchant.entity.OrderReportBean;
import com.norlarix.blibaomerchant.ui.fragment.report.chart.CustomEntry;
import com.norlarix.blibaomerchant.ui.fragment.report.chart.LineMakerView;
import com.norlarix.blibaomerchant.ui.fragment.report.income.IncomeActivity;
import com.norlarix.blibaomerchant.ui.view.XRadioGroup;
import com.norlarix.blibaomerchant.utils.LineChartUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CharHelper {
    private LineChart lineChart;
    /**
     * Last series given to handlerDatas: one inner list per source, each point's position in it is
     * its x index.
     */
    private List<List<OrderReportBean.OrderStatisticsDatasBean>> datas;

    //筛选位置, -1 表示全部
    private int pos;

    //1 金额   其它 单数
    private int type;

    private Context context;

    private XRadioGroup rgTop;

    private View empty;
    public static final String[] ITEMS = {"餐饮ERP", "智能POS", "简易付", "其它"};
    private final List<String> names = new ArrayList<>();
    /**
     * Reused as the one-element list returned when a single series is selected; it is cleared on
     * each such call.
     */
    private List<List<OrderReportBean.OrderStatisticsDatasBean>> cacheList = new ArrayList<>(1);


    public CharHelper(final Context context, LineChart lineChart, int type, View empty,
                      XRadioGroup rgTop) {
        this.context = context;
        this.lineChart = lineChart;
        this.type = type;
        this.empty = empty;
        this.rgTop = rgTop;
        // The first check ignores the change fired when the group has no buttons. The visibility
        // check ignores changes while the empty state is shown; handlerDatas hides the group
        // before clearing it for this reason.
        rgTop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == View.NO_ID && rgTop.getChildCount() == 0) {
                    return;
                }

                if (rgTop.getVisibility() != View.VISIBLE) {
                    return;
                }
                handlerDatas(datas);
                onDataChanged();
            }
        });


    }


    /**
     * Can be overridden; in this class only the selector listener calls it, after the chart has
     * been redrawn.
     */
    protected void onDataChanged() {

    }

    /**
     * @param type 切换type
     */
    public void refreshType(int type) {
        this.type = type;
        handlerDatas(datas);
    }

    private LineMakerView.LineMakerViewData getMakerViewData(String name, String unit) {
        return new LineMakerView.LineMakerViewData(name, unit);
    }


    public void handlerDatas(List<List<OrderReportBean.OrderStatisticsDatasBean>> datas) {
        this.datas = datas;
        // Null or empty input shows the empty view and hides the chart and selector; the selector
        // is hidden before clear so any change that clear fires is ignored by the listener.
        if (datas == null || datas.size() == 0) {
            empty.setVisibility(View.VISIBLE);
            lineChart.setVisibility(View.INVISIBLE);
            rgTop.setVisibility(View.INVISIBLE);
            rgTop.clear();
            return;
        }
        empty.setVisibility(View.GONE);
        lineChart.setVisibility(View.VISIBLE);
        rgTop.setVisibility(View.VISIBLE);

        //横轴标签集合
        ArrayList<String> labels = new ArrayList<String>();
        float maxNum = 1F;
        //第一层为每一条折线,第二层为每条折线上的点
        ArrayList<Entry>[] entryLists;
        int hasDatasFlag = 0;
        String unit = type == 1 ? "元" : "笔";
        names.clear();
        if (datas != null && datas.size() > 0) {
            int size = datas.size();
            LineMakerView.LineMakerViewData[] lineMakerViewData = new LineMakerView.LineMakerViewData[size];

            // Names and markers come from the first point of each series, so every inner list
            // needs at least one element, and this order defines the indices used by pos and the
            // selector.
            for (int i = 0; i < size; i++) {
                String name = datas.get(i).get(0).getOutSupportName();
                lineMakerViewData[i] = getMakerViewData(name, unit);
                names.add(name);
            }

            List<List<OrderReportBean.OrderStatisticsDatasBean>> currentDatas = getCurrentDatas();
            entryLists = new ArrayList[currentDatas == null ? 0 : currentDatas.size()];

            int length2 = currentDatas.size();
            int position = 0;
            // Several lines are drawn only in all mode, where currentDatas is datas itself, so
            // index i here matches the marker array.
            if (length2 > 1) {
                List<LineMakerView.LineMakerViewData> list = Arrays.asList(lineMakerViewData);
                for (int i = 0; i < length2; i++) {
                    lineMakerViewData[i].setRel(list);
                }
            }

            for (int i = 0, length = currentDatas.size(); i < length; i++) {
                List<OrderReportBean.OrderStatisticsDatasBean> temList = currentDatas.get(i);
                int length1 = temList.size();
                for (int j = 0; j < length1; j++) {
                    OrderReportBean.OrderStatisticsDatasBean datasBean = temList.get(j);
                    if (j == 0) {
                        entryLists[i] = new ArrayList<>();
                        //标记有数据的
                        hasDatasFlag = hasDatasFlag | 1 << i;
                        position = i;
                    }
                    // Labels come from the first drawn series only. A 10-character date such as
                    // yyyy-MM-dd keeps MM-dd, and a value longer than 11 characters keeps what
                    // follows index 11, for example HH:mm from yyyy-MM-dd HH:mm. Other lengths are
                    // used whole.
                    if (i == 0) {
                        if (10 == datasBean.getOrderDate().length()) {
                            labels.add(datasBean.getOrderDate().substring(5));
                        } else {
                            if (datasBean.getOrderDate().length() > 11) {
                                labels.add(datasBean.getOrderDate().substring(11));
                            } else {
                                labels.add(datasBean.getOrderDate());
                            }
                        }
                    }
                    float num = getNum(datasBean);

                    // maxNum starts at 1, so a chart whose values are all zero still passes a peak
                    // of 1.
                    if (maxNum > num) {

                    } else {
                        maxNum = num;
                    }
                    // In all mode, series i uses marker i; with a selection, the lone drawn series
                    // (i = 0) uses the selected series' marker, e.g. pos 2 gives marker 2.
                    int pos = this.pos;
                    if (pos == -1) {
                        pos = i;
                    }
                    entryLists[position].add(new CustomEntry(num, j, lineMakerViewData[pos]));
                }
            }


        } else {
            entryLists = new ArrayList[0];
            pos = -1;
        }

        // 初始化折线图数据,设置折线图相关属性
        drawIncomeLineChart(lineChart, labels, entryLists, hasDatasFlag, IncomeActivity.getMaxNum(maxNum, 5));

    }

    /**
     * A checked position past the end of datas, for example left from an earlier, longer set of
     * series, falls back to all series and resets pos to -1.
     */
    private List<List<OrderReportBean.OrderStatisticsDatasBean>> getCurrentDatas() {
        pos = rgTop.getCheckedPos();
        if (pos == -1) {
            return datas;
        } else {
            cacheList.clear();
            if (pos < datas.size()) {
                cacheList.add(datas.get(pos));
                return cacheList;
            } else {
                pos = -1;
                return datas;
            }
        }
    }

    private float getNum(OrderReportBean.OrderStatisticsDatasBean datasBean) {
        return type == 1 ? datasBean.getTotalMoney() : datasBean.getOrderCount();
    }

    private void drawIncomeLineChart(LineChart lineChart, ArrayList<String> labels,
                                     ArrayList<Entry>[] entryLists, int hasDatasFlag, float maxItemValue) {
        // 每一个LineDataSet代表一条线
        ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();
        int[] legendColor = new int[names.size()];
        for (int i = 0, N = entryLists.length; i < N; i++) {
            // 一条线集合
            ArrayList<Entry> listEntry = entryLists[i];
            if (listEntry == null || listEntry.size() <= 0) {
                continue;
            }

            // In all mode, colors cycle through the four XColor values by index, so a fifth series
            // (i = 4) reuses First. With a selection, the selected index picks both the color and
            // the name, so the series keeps its all-mode color.
            XColor color = XColor.values()[pos == -1 ? (i % 4) : pos];
            int nameIndex = pos == -1 ? i : pos;
            // 初始化设置折线
            LineDataSet lineDataSet = LineChartUtils.initLineDataSet(listEntry,
                    names.get(nameIndex), true, Color.parseColor(color.getLineColor()),
                    Color.parseColor(color.getCircleColor()),
                    Color.parseColor(color.getHightLightColor()));
            // Legend colors are indexed by series name; slots for series that are not drawn stay
            // 0.
            legendColor[nameIndex] = Color.parseColor(color.getLegendColor());
            lineDataSets.add(lineDataSet);
            // Each point is linked to the points at the same x index on every line, which relies
            // on all series having the same number of points.
            if (N > 1) {
                for (int j = 0, length = listEntry.size(); j < length; j++) {
                    CustomEntry customEntry = (CustomEntry) listEntry.get(j);
                    List<Entry> rel = new ArrayList<>(N);
                    for (int k = 0; k < N; k++) {
                        rel.add(entryLists[k].get(j));
                    }
                    customEntry.setRel(rel);
                }
            }
        }

        String[] temName = new String[names.size()];
        names.toArray(temName);
        XColor[] values = XColor.values();
        // The selector is rebuilt from the full names list and the color list, so its button order
        // matches the series order.
        rgTop.reset(names, values);
        // 调用公共类中的方法设置折线图样式
        LineChartUtils.drawLineChartTop(context, lineChart, labels, lineDataSets, legendColor, temName,
                null, maxItemValue);
    }

    /**
     * Four color sets, one per series slot, each holding line, point, highlight and legend colors
     * as hex strings for Color.parseColor.
     */
    public enum XColor {
        First("#C3C0F3", "#4F46B6", "#4F46B6", "#A7A3DB"), Second("#D4F7F2", "#00D1B2", "#00D1B2", "#7BE8D8"), Third("#FADCD4", "#FF7549", "#FF7549", "#FFBAA5"), Other("#CEE2FE", "#4070F1", "#4070F1", "#A4B3FD");


        private String lineColor;
        private String circleColor;
        private String hightLightColor;
        private String legendColor;

        XColor(String lineColor, String circleColor, String hightLightColor, String legendColor) {
            this.lineColor = lineColor;
            this.circleColor = circleColor;
            this.hightLightColor = hightLightColor;
            this.legendColor = legendColor;
        }

        public String getLineColor() {
            return lineColor;
        }

        public String getCircleColor() {
            return circleColor;
        }

        public String getHightLightColor() {
            return hightLightColor;
        }

        public String getLegendColor() {
            return legendColor;
        }
    }
}

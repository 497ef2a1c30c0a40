// Stand-in for the chart library's ChartData (com.jn.chart, an MPAndroidChart-2-like API), written from the app's calls.
package com.jn.chart.data;

import com.jn.chart.components.YAxis;
import com.jn.chart.highlight.Highlight;
import com.jn.chart.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The x values (labels) of a chart and the data sets drawn over them.
 */
public abstract class ChartData<T extends IDataSet<? extends Entry>> {

    protected List<String> mXVals;
    protected List<T> mDataSets;

    public ChartData(List<String> xVals, List<T> dataSets) {
        mXVals = xVals == null ? new ArrayList<String>() : xVals;
        mDataSets = dataSets == null ? new ArrayList<T>() : dataSets;
    }

    public List<String> getXVals() {
        return mXVals;
    }

    public int getXValCount() {
        return mXVals.size();
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return index >= 0 && index < mDataSets.size() ? mDataSets.get(index) : null;
    }

    public void addDataSet(T d) {
        if (d != null) {
            mDataSets.add(d);
        }
    }

    public boolean removeDataSet(T d) {
        return d != null && mDataSets.remove(d);
    }

    /** Removes every data set; the x values stay. */
    public void clearValues() {
        mDataSets.clear();
    }

    public int getYValCount() {
        int count = 0;
        for (T set : mDataSets) {
            count += set.getYVals().size();
        }
        return count;
    }

    /** Smallest value of the sets on the given axis; with none there, of all sets. */
    public float getYMin(YAxis.AxisDependency axis) {
        float min = Float.MAX_VALUE, all = Float.MAX_VALUE;
        for (T set : mDataSets) {
            if (set.getYVals().isEmpty()) continue;
            all = Math.min(all, set.getYMin());
            if (set.getAxisDependency() == axis) min = Math.min(min, set.getYMin());
        }
        return min != Float.MAX_VALUE ? min : (all != Float.MAX_VALUE ? all : 0f);
    }

    /** Largest value of the sets on the given axis; with none there, of all sets. */
    public float getYMax(YAxis.AxisDependency axis) {
        float max = -Float.MAX_VALUE, all = -Float.MAX_VALUE;
        for (T set : mDataSets) {
            if (set.getYVals().isEmpty()) continue;
            all = Math.max(all, set.getYMax());
            if (set.getAxisDependency() == axis) max = Math.max(max, set.getYMax());
        }
        return max != -Float.MAX_VALUE ? max : (all != -Float.MAX_VALUE ? all : 0f);
    }

    public Entry getEntryForHighlight(Highlight highlight) {
        T set = getDataSetByIndex(highlight.getDataSetIndex());
        return set == null ? null : set.getEntryForXIndex(highlight.getXIndex());
    }
}

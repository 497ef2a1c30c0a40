/*
 * A chart entry that can carry a list of related entries, so one highlighted point can report
 * several values; rel stays null until setRel or the varargs getRel fills it.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.chart;

import android.os.Parcel;

import com.jn.chart.data.Entry;

import java.util.ArrayList;
import java.util.List;

public class CustomEntry extends Entry {
    public CustomEntry(float val, int xIndex) {
        super(val, xIndex);
    }

    public CustomEntry(float val, int xIndex, Object data) {
        super(val, xIndex, data);
    }

    protected CustomEntry(Parcel in) {
        super(in);
    }


    private List<Entry> rel;

    public List<Entry> getRel() {
        return rel;
    }

    public void setRel(List<Entry> rel) {
        this.rel = rel;
    }

    /**
     * Reuses one list: it clears it and copies the given entries in order, so a list returned
     * earlier changes too; with no arguments it returns an empty list.
     */
    public List<Entry> getRel(Entry... entries) {
        if (rel == null) {
            rel = new ArrayList<>();
        }
        rel.clear();
        for (Entry entry : entries) {
            rel.add(entry);
        }
        return rel;
    }
}

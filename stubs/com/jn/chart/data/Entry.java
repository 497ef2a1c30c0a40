// Stand-in for the chart library's Entry (com.jn.chart, an MPAndroidChart-2-like API), written from the app's calls.
package com.jn.chart.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One value of a data set at an x index (the position in the chart data's x values), with an
 * optional object the app attaches for its markers and formatters.
 */
public class Entry implements Parcelable {

    private float mVal;
    private int mXIndex;
    private Object mData;

    public Entry(float val, int xIndex) {
        mVal = val;
        mXIndex = xIndex;
    }

    public Entry(float val, int xIndex, Object data) {
        this(val, xIndex);
        mData = data;
    }

    protected Entry(Parcel in) {
        mVal = in.readFloat();
        mXIndex = in.readInt();
        if (in.readInt() == 1) {
            mData = in.readParcelable(Entry.class.getClassLoader());
        }
    }

    public float getVal() {
        return mVal;
    }

    public int getXIndex() {
        return mXIndex;
    }

    public Object getData() {
        return mData;
    }

    public void setData(Object data) {
        mData = data;
    }

    @Override
    public String toString() {
        return "Entry, xIndex: " + mXIndex + " val (sum): " + mVal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The attached object travels only when it is Parcelable itself. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(mVal);
        dest.writeInt(mXIndex);
        if (mData instanceof Parcelable) {
            dest.writeInt(1);
            dest.writeParcelable((Parcelable) mData, flags);
        } else {
            dest.writeInt(0);
        }
    }

    public static final Creator<Entry> CREATOR = new Creator<Entry>() {
        @Override
        public Entry createFromParcel(Parcel source) {
            return new Entry(source);
        }

        @Override
        public Entry[] newArray(int size) {
            return new Entry[size];
        }
    };
}

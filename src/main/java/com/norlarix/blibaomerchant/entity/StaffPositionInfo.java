/*
 * Carries a named position with an int value and an int id between Android components as a
 * Parcelable. The private parcel constructor reads the fields in the same order that writeToParcel
 * writes them: name, value, id. Any field that is added, removed or reordered must change in both
 * places, or the parcel is read out of step.
 */
package com.norlarix.blibaomerchant.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class StaffPositionInfo implements Parcelable {
    private String name;
    private int value;
    private int id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The no-argument constructor leaves name null and both ints 0. Callers fill the fields
     * through the setters.
     */
    public StaffPositionInfo() {
    }

    /**
     * Reads back in write order: a string and then two ints. CREATOR calls this constructor.
     */
    protected StaffPositionInfo(Parcel in) {
        name = in.readString();
        value = in.readInt();
        id = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(value);
        dest.writeInt(id);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this public static field by name to rebuild instances from a parcel.
     */
    public static final Creator<StaffPositionInfo> CREATOR = new Creator<StaffPositionInfo>() {
        @Override
        public StaffPositionInfo createFromParcel(Parcel in) {
            return new StaffPositionInfo(in);
        }

        @Override
        public StaffPositionInfo[] newArray(int size) {
            return new StaffPositionInfo[size];
        }
    };
}

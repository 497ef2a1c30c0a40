/*
 * Carries Bluetooth device details (name, address, paper, a data value and a type) between
 * screens. Every field is static, so all instances share one set of values, and the static
 * getData/setData read and write that same set.
 */
package com.norlarix.blibaomerchant.event;

public class BluetoothEVent {
    /**
     * Static, so any constructor or setter call overwrites the value seen through every instance,
     * including instances created earlier.
     */
    private static String name; //设备名称
    private static int data;
    private static String address; //设备的物理地址
    private static String paper; //打印机纸张
    private static int type; //行为类型

    /**
     * Changes nothing, so the new instance reports whatever values were last stored.
     */
    public BluetoothEVent() {
        super();
    }

    /**
     * Argument order is (type, data), but the other two-argument constructor takes (address,
     * type), so check which one a call resolves to.
     */
    public BluetoothEVent(int type, int data) {
        BluetoothEVent.type = type;
        BluetoothEVent.data = data;
    }

    public static int getData() {
        return data;
    }

    public static void setData(int data) {
        BluetoothEVent.data = data;
    }

    public BluetoothEVent(String address, int type) {
        super();
        BluetoothEVent.address = address;
        BluetoothEVent.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        BluetoothEVent.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        BluetoothEVent.address = address;
    }

    public String getPaper() {
        return paper;
    }

    public void setPaper(String paper) {
        BluetoothEVent.paper = paper;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        BluetoothEVent.type = type;
    }


}

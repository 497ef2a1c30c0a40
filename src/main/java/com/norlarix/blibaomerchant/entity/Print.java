/*
 * Describes one printer choice. It holds the printer name and whether it is selected, plus a print
 * size and a print type that start at fixed defaults and can be changed later through setters.
 */
package com.norlarix.blibaomerchant.entity;

public class Print {
    /**
     * The default print size is kept as text, not as a number, and the constructor never changes
     * it.
     */
    private String printSize = "57"; // 打印尺寸参数
    private String printType = "前台";
    private String printName; //打印机名称
    private boolean checked = false; //默认未选

    /**
     * The only constructor sets the name and the selection; size and type keep their defaults
     * until their setters are called.
     */
    public Print(String printName, boolean checked) {
        this.printName = printName;
        this.checked = checked;
    }

    public String getPrintSize() {
        return printSize;
    }

    public void setPrintSize(String printSize) {
        this.printSize = printSize;
    }

    public String getPrintType() {
        return printType;
    }

    public void setPrintType(String printType) {
        this.printType = printType;
    }

    public String getPrintName() {
        return printName;
    }

    public void setPrintName(String printName) {
        this.printName = printName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

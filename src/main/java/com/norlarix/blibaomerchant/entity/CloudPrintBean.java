/*
 * Holds the settings of one cloud printer and turns them into a request map with toMap.
 * receiptType drives that output: it picks which of the front and back font sizes are sent, and
 * getReceiptTypeName turns it into a display label.
 */
package com.norlarix.blibaomerchant.entity;

import android.text.TextUtils;

import com.norlarix.blibaomerchant.utils.SpUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class CloudPrintBean implements Serializable {

    private String name;
    /**
     * Defaults give paper width 57, normal size for both fonts, and receipt type 2.
     */
    private int paperWidth = 57;
    private String sn;
    private int fontSize = 1;//打印字体大小 1：前台正常号 2：前台加大号
    private int receiptType = 2;//票据类型 1：前台小票 2：后台小票 3：前台+后台小票
    private int fontSizeBack = 1;//后台打印字体大小 1：正常号 2：加大号

    public int getReceiptType() {
        return receiptType;
    }

    public void setReceiptType(int receiptType) {
        this.receiptType = receiptType;
    }

    public String getReceiptTypeName() {
        return getReceiptTypeName(receiptType);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPaperWidth() {
        return paperWidth;
    }

    public void setPaperWidth(int paperWidth) {
        this.paperWidth = paperWidth;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public int getFontSizeBack() {
        return fontSizeBack;
    }

    public void setFontSizeBack(int fontSizeBack) {
        this.fontSizeBack = fontSizeBack;
    }

    /**
     * Any value other than 2 counts as normal, so an unset or unknown size reads as normal;
     * isNormalBackSize applies the same rule to fontSizeBack.
     */
    public boolean isNormalFrontSize() {
        return 2 != fontSize;
    }

    public boolean isNormalBackSize() {
        return 2 != fontSizeBack;
    }

    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>(8);
        // storeId comes from the int saved under "shopperId" in SpUtil at call time, not from this
        // object.
        map.put("storeId", SpUtil.getInt("shopperId"));
        if (!TextUtils.isEmpty(name)) {
            map.put("name", name);
        }
        map.put("receiptType", receiptType);
        // A width of 0 is sent as 58; any other value, including the default 57, passes through
        // unchanged.
        map.put("paperWidth", 0 == paperWidth ? 58 : paperWidth);
        // Type 1 sends only fontSize, 2 only fontSizeBack and 3 both; any other type sends neither
        // key.
        if (receiptType == 1) {
            map.put("fontSize", fontSize);
        } else if (receiptType == 2) {
            map.put("fontSizeBack", fontSizeBack);
        } else if (receiptType == 3) {
            map.put("fontSize", fontSize);
            map.put("fontSizeBack", fontSizeBack);
        }
        if (!TextUtils.isEmpty(sn)) {
            map.put("sn", sn);
        }
        return map;
    }

    @Override
    public String toString() {
        return "CloudPrintBean{" +
                "name='" + name + '\'' +
                ", paperWidth=" + paperWidth +
                ", sn='" + sn + '\'' +
                '}';
    }

    /**
     * Only 1 and 2 get their own labels, front desk and kitchen; every other value, 3 or not,
     * falls to the combined label.
     */
    public static String getReceiptTypeName(int type) {
        if (type == 1) {
            return "前台";
        } else if (type == 2) {
            return "后厨";
        } else {
            return "前台/后厨";
        }
    }
}

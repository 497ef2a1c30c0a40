/*
 * Builds receipt text for a 32-column printer, measuring width as the GBK byte count, so a Chinese
 * character takes two columns and an ASCII character takes one. It offers centered titles,
 * key-value lines, and lines with the value pushed to the right edge. The map-based methods join
 * their lines with newlines and add none at the end.
 */
package com.norlarix.blibaomerchant.utils;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * 蓝牙小票 (58mm, 每行 32 列) 的排版: 宽度按 GBK 字节数算, 汉字占 2 列
 */
public class BluetoothPrintFormatUtil {

    private static final int LINE_BYTE_SIZE = 32;
    private static final Charset GBK = Charset.forName("GBK");

    private static int width(String s) {
        return s.getBytes(GBK).length;
    }

    private static String spaces(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(' ');
        return sb.toString();
    }

    /** 在 width 列内居中: 左边补 (width - 文字宽) / 2 个空格 */
    public static String printTitle(StringBuffer title, int width) {
        String text = title.toString();
        // Example: width 32 and a title of four Chinese characters (8 bytes) gives (32-8)/2 = 12
        // leading spaces. A title wider than width gets no padding.
        return spaces(Math.max(0, (width - width(text)) / 2)) + text;
    }

    /** 每项一行: "键：值", 如 "订 单 号：2024..." */
    public static String printMsg(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : map.entrySet()) {
            // Lines follow the map's own iteration order, so callers need an ordered map to
            // control the order of lines.
            if (sb.length() > 0) sb.append('\n');
            sb.append(e.getKey()).append('：').append(e.getValue() == null ? "" : e.getValue());
        }
        return sb.toString();
    }

    /**
     * 每项一行: 键靠左, 值靠右 (值的第一行与键同行, 其后的行原样接着)。键为空时只有值,
     * 如整行的分割线。
     */
    public static String printRight(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : map.entrySet()) {
            String key = e.getKey() == null ? "" : e.getKey();
            String value = e.getValue() == null ? "" : e.getValue();
            int nl = value.indexOf('\n');
            String first = nl < 0 ? value : value.substring(0, nl);
            if (sb.length() > 0) sb.append('\n');
            // Only the value's first line counts toward padding. Example: a key of two Chinese
            // characters (4) and the value 12.00 (5) gives 32-4-5 = 23 spaces. A non-empty key
            // always gets at least one space, so an over-long line overflows rather than running
            // together. An empty key with a full-width value gets no padding.
            sb.append(key)
                    .append(spaces(Math.max(key.isEmpty() ? 0 : 1, LINE_BYTE_SIZE - width(key) - width(first))))
                    .append(value);
        }
        return sb.toString();
    }
}

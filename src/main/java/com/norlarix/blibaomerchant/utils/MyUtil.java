package com.norlarix.blibaomerchant.utils;

import java.nio.charset.Charset;

/**
 * 小票排版: 按 GBK 字节宽度 (汉字 2 列, 其余 1 列) 补空格对齐; 支付方式名称
 */
public class MyUtil {

    private static final Charset GBK = Charset.forName("GBK");

    /**
     * 把 str 右边补空格到 length 列 (GBK 字节数), 文字靠左; 已够长时原样返回 (调用处自己换行)。
     * type 为调用处的排版 (1 前台小票, 2 后厨小票, 3 蓝牙小票), 各类型对齐方式相同。
     * 例: (3, "可乐", 6) 为 "可乐  "。
     */
    public static String Fix_String_Lenth(int type, String str, int length) {
        if (str == null) str = "";
        int pad = length - str.getBytes(GBK).length;
        return pad <= 0 ? str : str + spaces(pad);
    }

    private static String spaces(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(' ');
        return sb.toString();
    }

    /** 支付方式名称, 如 "1" 为 支付宝, "21" 为 微信支付 */
    public static String GETPAYMODEL(String payModel) {
        return PayModelUtils.getPayModel(payModel);
    }

    /** 数量相加 (可为称重的小数), 用 BigDecimal 避免误差 */
    public static double add(double a, double b) {
        return DecimalUtils.add(a, b);
    }
}

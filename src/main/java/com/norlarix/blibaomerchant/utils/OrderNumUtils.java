/*
 * Builds order-number strings from stored shop data, the clock and randomness. createOrderNum
 * gives 14 timestamp digits plus 13 digits derived from the shop id and a random number.
 * getOrderOrderNum gives epoch seconds, four random lowercase letters or digits from
 * getRandCharAndNumr, and a hex hash of shop name and machine id.
 */
package com.norlarix.blibaomerchant.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class OrderNumUtils
{
    /**
     * SimpleDateFormat is not thread-safe, so createOrderNum is synchronized while it uses this
     * shared instance.
     */
    private static final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");

    public synchronized static String createOrderNum()
    {
        String orderNum = "";
        try
        {
            //店铺ID
            String strId = String.format("%08d", SpUtil.getInt("shopperId"));
            String nowTimeStr = sdf.format(new Date());

            // Loops until the value is 10000 to 99999, so it always adds five digits; e.g. shop 42
            // gives "00000042" + "12345", parsed as 4212345.
            long orderNumMix = 0;
            do
            {
                double r = Math.random();
                orderNumMix = (long) (r * 100000);
            } while (orderNumMix < 10000);
            String str = strId + orderNumMix;
            long uniqueNum = (Long.valueOf(str) >> 2) ^ Long.valueOf(str);
            String uniqueNumStr = String.format("%013d", uniqueNum);  //唯一单号
            orderNum = nowTimeStr + uniqueNumStr;
        } catch (Exception e)
        {
            // Any exception leaves orderNum as the empty string.
            e.printStackTrace();
        }
        return orderNum;
    }

    /**
     * 订单号
     */
    public static String getOrderOrderNum() {
        String shopName = SpUtil.getString("shopName");
        long machineId = SpUtil.getLong("machineId");

        // Integer.toHexString prints a negative hash as its unsigned 8-digit form, so the suffix
        // has no minus sign.
        String orderNumStr = new Date().getTime() / 1000 // 订单时间戳
                + getRandCharAndNumr(4).toLowerCase() // 订单认证码
                + Integer.toHexString(   // 店铺名与机器号的哈希
                (shopName + machineId).hashCode()).toLowerCase();

        return orderNumStr;
    }

    /**
     * 生成随机的字母和数字
     *
     * @param length 生成的长度
     * @return String 返回随机的字母和数字
     */
    private static String getRandCharAndNumr(int length) {
        String val = "";
        try {
            Random random = new Random();
            for (int i = 0; i < length; i++) {
                // 输出字母还是数字
                String charOrNum = random.nextInt(2) % 2 == 0 ? "char" : "num";
                // 字符串
                if ("char".equals(charOrNum)) {
                    // 取得大写字母还是小写字母
                    int choice = random.nextInt(2) % 2 == 0 ? 65 : 97;
                    val += (char) (choice + random.nextInt(26));
                }
                // 数字
                else if ("num".equals(charOrNum)) {
                    val += String.valueOf(random.nextInt(10));
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }
}

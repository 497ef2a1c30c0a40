/*
 * Builds ESC/POS command byte arrays for a receipt printer. Bold and underline are fixed
 * three-byte switches. The QR code method returns one sequence that sets the symbol options,
 * stores the data and then prints it. Callers send the returned bytes to the printer themselves.
 */
package com.norlarix.blibaomerchant.utils;

import java.nio.charset.Charset;

/**
 * ESC/POS 命令: 加粗、下划线、打印二维码
 */
public class ESCUtil {

    /** ESC E 1 */
    public static byte[] boldOn() {
        return new byte[]{0x1B, 0x45, 0x01};
    }

    /** ESC E 0 */
    public static byte[] boldOff() {
        return new byte[]{0x1B, 0x45, 0x00};
    }

    /** ESC - 1: 一点宽的下划线 */
    public static byte[] underlineWithOneDotWidthOn() {
        return new byte[]{0x1B, 0x2D, 0x01};
    }

    /** ESC - 0 */
    public static byte[] underlineOff() {
        return new byte[]{0x1B, 0x2D, 0x00};
    }

    /**
     * 打印二维码 (GS ( k, 模型 2): 模块大小 moduleSize 点 (1..16), 纠错等级 errorLevel 0..3 (L, M, Q, H),
     * 存入数据后打印。
     */
    public static byte[] getPrintQRCode(String code, int moduleSize, int errorLevel) {
        // The text is encoded as GBK, so the stored length follows the byte count, not the
        // character count.
        byte[] data = code.getBytes(Charset.forName("GBK"));
        // The length field counts the payload plus the three bytes that follow the field in the
        // store command. It is written low byte first: 20 data bytes give 23, sent as 0x17, 0x00.
        int len = data.length + 3;
        // errorLevel is offset by 48, so levels 0..3 become the bytes 48..51.
        byte[] head = {
                0x1D, 0x28, 0x6B, 0x04, 0x00, 0x31, 0x41, 0x32, 0x00,
                0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x43, (byte) moduleSize,
                0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x45, (byte) (48 + errorLevel),
                0x1D, 0x28, 0x6B, (byte) (len & 0xff), (byte) ((len >> 8) & 0xff), 0x31, 0x50, 0x30};
        byte[] print = {0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x51, 0x30};
        // The store command, the data and the print command have to arrive in this order, so they
        // are concatenated head, data, print.
        byte[] out = new byte[head.length + data.length + print.length];
        System.arraycopy(head, 0, out, 0, head.length);
        System.arraycopy(data, 0, out, head.length, data.length);
        System.arraycopy(print, 0, out, head.length + data.length, print.length);
        return out;
    }
}

/*
 * Builds byte sequences for receipt-printer commands. Fixed commands are public byte-array fields.
 * Commands that take parameters are methods that copy a template and fill in its trailing bytes,
 * and the nested enums supply those parameter values. addRastBitImage turns an Android Bitmap,
 * through GpUtils, into command bytes held in the Command vector. printTitle pads text with spaces
 * to centre it on a line of a given byte width.
 */
package com.norlarix.blibaomerchant.command;

import android.graphics.Bitmap;

import java.nio.charset.Charset;
import java.util.Vector;

/**
 * esc命令
 *
 */
public class MyEsc {

    /**
     * Height multipliers 1 to 8 are stored as 0 to 7, so they fit in the low four bits of the size
     * byte.
     */
    public enum HEIGHT_ZOOM {
        MUL_1(0),
        MUL_2(1),
        MUL_3(2),
        MUL_4(3),
        MUL_5(4),
        MUL_6(5),
        MUL_7(6),
        MUL_8(7);
        private int value;

        HEIGHT_ZOOM(int value) {
            this.value = value;
        }
        public byte getValue() {
            return (byte) value;
        }
    }

    /**
     * Two choices with values 0 and 1, returned as an int rather than a byte.
     */
    public enum FOOT {
        F2(0),
        F5(1);
        private int value;

        FOOT(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Width multipliers are stored as the index times 16, so MUL_3 is 32 and sits in the high four
     * bits. ORed with a HEIGHT_ZOOM value, the two never overlap.
     */
    public enum WIDTH_ZOOM {
        MUL_1(0 * 16),
        MUL_2(1 * 16),
        MUL_3(2 * 16),
        MUL_4(3 * 16),
        MUL_5(4 * 16),
        MUL_6(5 * 16),
        MUL_7(6 * 16),
        MUL_8(7 * 16);

        private int value;

        WIDTH_ZOOM(int value) {
            this.value = value;
        }

        public byte getValue() {
            return (byte) value;
        }
    }

    /**
     * A byte flag, 0 or 1, used as the only parameter of TurnEmphasizedModeOnOrOff.
     */
    public enum ENABLE {
        OFF(0x0),
        ON(0x1);
        private int value;

        ENABLE(int value) {
            this.value = value;
        }

        public byte getValue() {
            return (byte) value;
        }
    }

    // 初始化打印机命令
    public final byte[] initial = new byte[]{0x1b, 0x40};
    // 设置跳切纸命令
    public final byte[] addCutPaper = new byte[]{0x1D, 0x56, 0x30};
    // 蜂鸣，开钱箱
    public final byte[] BEL = new byte[]{0x1D, 0x07};
    // 设置文本局中显示
    public final byte[] CENTER = new byte[]{0x1b, 0x61, 0x01};
    // 设置文字居左显示
    public final byte[] LEFT = new byte[]{0x1b, 0x61, 0x00};


    // 设置画面打印并走纸
    public byte[] PrintAndFeedPaper(byte n) {
        // Each call builds a fresh array from the template, so callers may keep or change the
        // result without affecting later calls. n replaces the trailing zero.
        byte[] tmp = new byte[]{0x1b, 0x64, 0x0};
        tmp[2] = n;
        return tmp;
    }


    //设置字体大小（高、宽倍数）
    public byte[] SetCharcterSize(EscCommand.WIDTH_ZOOM width, HEIGHT_ZOOM height) {
        byte[] tmp = new byte[]{0x1D, 0x21, 0x0};
        // Packs both factors into one parameter byte with a bitwise OR. With HEIGHT_ZOOM.MUL_3 (2)
        // and a width value of 16, the byte is 18.
        tmp[2] = (byte) (width.getValue() | height.getValue());
        return tmp;
    }

    //开启或关闭加粗模式
    public byte[] TurnEmphasizedModeOnOrOff(ENABLE enable) {
        byte[] tmp = new byte[]{0x1b, 0x45, 0x0};
        tmp[2] = enable.getValue();
        return tmp;
    }




    public byte[] SetKanjiLefttandRightSpace(byte n, byte m) {
        // Fills the two parameter bytes after the two-byte prefix, n first and then m, both passed
        // through unchanged.
        byte[] tmp = new byte[]{0x1c, 0x53, 0x0, 0x0};
        tmp[2] = n;
        tmp[3] = m;
        return tmp;
    }



    // 设置行间距
    public byte[] LineSpacing(byte n) {
        byte[] tmp = new byte[]{0x1b, 0x33, 0x0};
        tmp[2] = n;
        return tmp;
    }

    // 设置默认行间距
    public byte[] DefualtSpacing() {
        // Has no parameter, so the command is only the two-byte prefix.
        byte[] tmp = new byte[]{0x1b, 0x32};
        return tmp;
    }

    // 开钱箱
    public byte[] addOpenCashDawer(TscCommand.FOOT foot, byte t, byte t2) {
        byte[] tmp = new byte[]{0x1B, 0x70, 0x0, 0x0, 0x0};
        // The foot's int value is narrowed to a byte, and t and t2 follow it unchanged.
        tmp[2] = (byte) (foot.getValue());
        tmp[3] = t;
        tmp[4] = t2;
        return tmp;
    }

    public byte[] OPENCASHDRAWERREALTIME = new byte[]{0x10, 0x14, 0x00, 0x64, (byte) 0xc8};

    private static StringBuffer sb = new StringBuffer();
    /**
     * Holds the result of the most recent addRastBitImage call; each call replaces it with a new
     * vector.
     */
    public Vector<Byte> Command;

    // 向Vector中添加图像位图
    public Vector<Byte> addRastBitImage(Bitmap bmp) {
        // Starts with room for 4096 elements and grows 1024 at a time.
        Command = new Vector<Byte>(4096, 1024);
        Bitmap mbitmap = Bitmap.createScaledBitmap(bmp, bmp.getWidth(), bmp.getHeight(), true);

        int nHeight = 16;
        // If this first conversion returns null, the method returns the new, empty Command vector.
        if (GpUtils.toBinaryImage(mbitmap, mbitmap.getWidth(), nHeight) != null) {
            // 宽度取8的整数倍
            int nWidth = bmp.getWidth() / 8 * 8;
            // The width is rounded down to a multiple of 8 and the height is scaled in proportion
            // with integer division. For example, a 203x300 bitmap gives nWidth 200 and a height
            // of 300*200/203 = 295.
            byte[] data = GpUtils.bitmapToBWPix(GpUtils.resizeImage(
                    GpUtils.toGrayscale(GpUtils.toBinaryImage(mbitmap,
                            mbitmap.getWidth(), nHeight)), nWidth, bmp.getHeight() * nWidth / bmp.getWidth()));

            data = GpUtils.pixToESCCmd(data, nWidth, 0);
            for (int k = 0; k < data.length; ++k) {
                Command.add(data[k]);
            }
            // After the image bytes, eight bytes of value 10 are appended.
            for (int i = 0; i < 8; i++) {
                Command.add((byte) 10);
            }

        }
        return Command;
    }

    /**
     * 根据给定的宽度和当前的文字长度，局中显示
     *
     * @param input 输入的文字
     * @param width 小票纸宽
     * @return 前面补齐空格的文字
     */
    public static String printTitle(String input, int width) {
        input = input.toString();
        // sb is one static buffer shared by every call, so it is emptied before reuse.
        sb.delete(0, sb.length());
        // The padding is half of the GB2312 bytes left over, and a Chinese character counts as two
        // bytes. Width 32 and the input 订单 (4 bytes) give 14 spaces; input wider than the width
        // gives none.
        for (int i = 0; i < (width - getBytesLength(input)) / 2; i++) {
            sb.append(" ");
        }
        sb.append(input);
        return sb.toString();
    }

    private static int getBytesLength(String msg) {
        return msg.getBytes(Charset.forName("GB2312")).length;
    }


}

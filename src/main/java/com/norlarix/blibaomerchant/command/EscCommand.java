package com.norlarix.blibaomerchant.command;

import java.util.Vector;

/**
 * ESC/POS 命令缓冲: 命令字节依次加入 Command, 再整体发给打印机
 */
public class EscCommand {

    /**
     * GS ! n 的字符宽度倍数, 放在 n 的高四位 (MUL_2 为 0x10), 与 MyEsc.HEIGHT_ZOOM 的低四位相或。
     */
    public enum WIDTH_ZOOM {
        MUL_1(0x00),
        MUL_2(0x10),
        MUL_3(0x20),
        MUL_4(0x30),
        MUL_5(0x40),
        MUL_6(0x50),
        MUL_7(0x60),
        MUL_8(0x70);

        private final int value;

        WIDTH_ZOOM(int value) {
            this.value = value;
        }

        public byte getValue() {
            return (byte) value;
        }
    }

    public Vector<Byte> Command = new Vector<>(4096, 1024);

    /** 把一段命令字节加到缓冲末尾 */
    public void addArrayToCommand(byte[] array) {
        for (byte b : array) {
            Command.add(b);
        }
    }
}

package com.norlarix.blibaomerchant.command;

/**
 * 钱箱命令的参数
 */
public class TscCommand {

    /** 开钱箱 ESC p m t1 t2 的 m: 钱箱接在引脚 2 (0) 或引脚 5 (1) */
    public enum FOOT {
        F2(0),
        F5(1);

        private final int value;

        FOOT(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}

package com.norlarix.blibaomerchant.ui.mine.util;

import java.util.Random;

/**
 * 图形验证码: a new random four-character code each call (digits and letters), shown for the user to
 * type back.
 */
public class CodeUtil {

    private static final char[] CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray();
    private static final CodeUtil INSTANCE = new CodeUtil();

    private final Random random = new Random();

    public static CodeUtil getInstance() {
        return INSTANCE;
    }

    public String createCode() {
        StringBuilder code = new StringBuilder(4);
        for (int i = 0; i < 4; i++) {
            code.append(CHARS[random.nextInt(CHARS.length)]);
        }
        return code.toString();
    }
}

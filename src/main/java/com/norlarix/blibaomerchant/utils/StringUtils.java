/*
 * Static helpers that style TextView content: span-based coloring and resizing of a character
 * range, a two-line HTML block with separate fonts, and replacing the last two characters with an
 * icon.
 */
package com.norlarix.blibaomerchant.utils;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.app.SuperApplication;

/**
 * 字符串类
 */
public class StringUtils {

    /**
     * 设置字体颜色
     *
     * @param start     開始
     * @param end       結束
     * @param textColor 顏色
     * @param message   内容值
     */
    public static void setTextColor(TextView tv, int start, int end, int textColor, String message, float bigRatio) {
        // Applies up to two spans over [start, end). The color span is applied only when textColor
        // is non-zero, and the size span only when bigRatio is neither 0 nor 1; either one is
        // skipped when end <= start. For example, "Total 12" with start 6, end 8 and ratio 1.5
        // enlarges "12" to 1.5 times its size.
        SpannableStringBuilder builder = new SpannableStringBuilder(message);
        if (textColor != 0) {
            if (end > start) {
                ForegroundColorSpan redSpan = new ForegroundColorSpan(textColor);
                builder.setSpan(redSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (bigRatio != 0 && bigRatio != 1) {
            // 设置字体大小
            if (end > start) {
                RelativeSizeSpan sizeSpan = new RelativeSizeSpan(bigRatio);
                builder.setSpan(sizeSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        tv.setText(builder);
    }

    /**
     * 设置两段文字的样式
     */
    public static void setText(TextView tv, String bigString, String bigColor, int bigSize, String smallString, String smallColor, int smallSize, String align) {

        // Builds a div with the given alignment containing two font blocks separated by a line
        // break; the resulting HTML is parsed into styled text.
        String temp = "<div align=\"" + align +
                "\"><font style=\"font-size:" + bigSize + "px\" color=\"" + bigColor + "\">" + bigString +
                "</font><br/>" +
                "<font style=\"font-size:" + smallSize + "px\" color=\"" + smallColor + "\">" + smallString +
                "</font></div>";
        Spanned span = Html.fromHtml(temp);
        tv.setText(span);
    }

    /**
     * 设置帮助底部图片
     */
    public static void setTextImg(TextView tv) {
        // Replaces the last two characters of the current text with the question icon, so the text
        // needs at least two characters. The drawable comes from the current activity's resources
        // and is sized to 28 by 28 pixels.
        SpannableString spannableString = new SpannableString(tv.getText().toString());
        Drawable drawableRight = SuperApplication.currentActivity().getResources().getDrawable(R.mipmap.ic_question);
        drawableRight.setBounds(0, 0, 28, 28);
        ImageSpan span = new ImageSpan(drawableRight);
        spannableString.setSpan(span, tv.getText().toString().length() - 2, tv.getText().toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv.setText(spannableString);
    }
}

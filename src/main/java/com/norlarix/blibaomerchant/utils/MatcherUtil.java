/*
 * Form-input checks: static methods test strings with Matcher.matches, so each pattern must cover
 * the whole string. Two methods attach an InputFilter pair to an EditText that drops typed or
 * pasted text containing disallowed characters and caps its length. isPhoneNum combines the mobile
 * and landline checks, and nothing keeps state between calls.
 */
package com.norlarix.blibaomerchant.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表单验证
 */

public class MatcherUtil
{

    /**
     * 判断电话是否正确
     * @param phoneNum
     * @return true : 电话格式正确
     *         false : 格式错误
     */
    public static boolean isPhoneNum(String phoneNum)
    {
        return (isMobile(phoneNum) || isPhone(phoneNum));
    }

    /**
     * 手机号验证
     *
     * @param str
     * @return 验证通过返回true
     */
    public static boolean isMobile(String str) {
        Pattern p = null;
        Matcher m = null;
        boolean b = false;
        // Exactly 11 digits beginning with 1, e.g. 13800000000; matches() rejects any extra
        // characters around them.
        p = Pattern.compile("[1]\\d{10}"); // 验证手机号
        m = p.matcher(str);
        b = m.matches();
        return b;
    }

    /**
     * 固话验证
     *
     * @param str
     * @return 验证通过返回true
     */
    public static boolean isPhone(String str) {
        Pattern p1 = null,p2 = null;
        Matcher m = null;
        boolean b = false;
        p1 = Pattern.compile("^[0][0-9]{2,3}[-]?[0-9]{5,10}$");  // 验证带区号的
        p2 = Pattern.compile("^[1-9][0-9]{5,8}$");  // 验证没有区号的
        // The length picks the pattern. More than nine characters is checked as an area-code
        // number, e.g. 010-12345678 (12 chars). Nine or fewer is checked as a local number of 6 to
        // 9 digits not starting with 0, e.g. 12345678, so a short string starting with 0 fails.
        if (str.length() > 9) {
            m = p1.matcher(str);
            b = m.matches();
        } else {
            m = p2.matcher(str);
            b = m.matches();
        }
        return b;
    }

    /**
     * 判断邮箱
     * @param email
     * @return
     */
    public static boolean isEmail(String email)
    {
        // Null or empty returns false before the pattern is compiled.
        if(TextUtils.isEmpty(email))
            return false;
        String pattern = "[\\w!#$%&'*+/=?^_`{|}~-]+(?:\\.[\\w!#$%&'*+/=?^_`{|}~-]+)*@(?:[\\w](?:[\\w-]*[\\w])?\\.)+[\\w](?:[\\w-]*[\\w])?";
        Pattern p = Pattern.compile(pattern);
        Matcher mc = p.matcher(email);
        return mc.matches();
    }


    /**限制10个字符以下包括数字和字符和汉字，特殊字符过滤**/
    public static void emojiVerify(EditText editext){
        if (editext == null) return;

        InputFilter emojiFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int istart, int iend) {
                // Only letters, digits and CJK ideographs are accepted.
                Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4e00-\\u9fa5]");
                Matcher matcher  = pattern.matcher(source);
                // source is the whole inserted chunk, so one disallowed character rejects all of
                // it: returning "" drops the chunk and shows a toast, while null keeps the input
                // unchanged.
                if(matcher.find()){
                    ToastUtil.showShort("只能输入汉字，英文，数字");
                    return "";
                }else{
                    return null;
                }
            }
        };
        // setFilters replaces any filters already on the field; the length filter caps the text at
        // 10 characters.
        editext.setFilters(new InputFilter[]{emojiFilter,new InputFilter.LengthFilter(10)});

    }
    /**下单备注信息过滤表情**/
    public static void exceptEmojiVerify( EditText editext,int long_num){
        if (editext == null) return;

        InputFilter emojiFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int istart, int iend) {
                Pattern pattern = Pattern.compile("[\\uD83C\\uDF00-\\uD83D\\uDDFF]");  //去除表情的正则
                Matcher matcher  = pattern.matcher(source);
                if(matcher.find()){
                    ToastUtil.showShort("暂不支持表情符！");
                    return "";
                }else{
                    return null;
                }
            }
        };
        // Same pairing as emojiVerify, but the length cap comes from the caller.
        editext.setFilters(new InputFilter[]{emojiFilter,new InputFilter.LengthFilter(long_num)});

    }


    /**判断输入是入是否是数字*/
    public static boolean isNumeric(String str){
        // The empty check is needed because [0-9]* also matches an empty string.
        if(TextUtils.isEmpty(str))
            return false;
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if( !isNum.matches() ){
            return false;
        }
        return true;

    }
}

/*
 * Builds wheel-style option pickers for choosing a category level or a parent category. Both
 * pickers start from getBaseBuilder, which fixes the shared text sizes, colours and row spacing.
 * Each then adds its own title plus confirm and cancel texts before build(). Once built, the
 * picker is filled with its data list, and the caller's listener receives the selected position.
 */
package com.norlarix.blibaomerchant.ui.category.util;

import android.content.Context;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsCategoryBean;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerUtil {

    /**
     * 获取分类级别选择器
     */
    public static OptionsPickerView getCategoryLevelPicker(Context context, OnOptionsSelectListener listener) {
        // List order fixes the index the listener reports: position 0 is the first-level entry and
        // position 1 the second-level entry.
        List<String> levelList = new ArrayList<>();
        levelList.add("一级分类");
        levelList.add("二级分类");
        OptionsPickerView levelPicker = getBaseBuilder(context, listener).setTitleText("选择分类级别").setSubmitText(context.getString(R.string.confirm)).setCancelText(context.getString(R.string.cancel)).build();
        levelPicker.setPicker(levelList);
        return levelPicker;
    }

    /**
     * 获取上级分类选择器
     */
    public static OptionsPickerView getCategoryPicker(Context context, OnOptionsSelectListener listener, List<GoodsCategoryBean> shopCategoryList) {
        OptionsPickerView levelPicker = getBaseBuilder(context, listener).setTitleText("选择上级分类").setSubmitText(context.getString(R.string.confirm)).setCancelText(context.getString(R.string.cancel)).build();
        // The selected position maps back into shopCategoryList at the same index, so the caller
        // must keep that list unchanged while the picker is open.
        levelPicker.setPicker(shopCategoryList);
        return levelPicker;
    }

    /**
     * 获取基础构建器
     *
     * @return 基础构建器
     */
    public static OptionsPickerBuilder getBaseBuilder(Context context, OnOptionsSelectListener listener) {
        // Returns the builder unbuilt so each caller can add its own title and button texts;
        // colours are ARGB ints, giving a white title bar and black centre text.
        return new OptionsPickerBuilder(context, listener)
                .setSubCalSize(15)     //确定取消按钮大小
                .setTitleSize(15)      //标题文字大小
                .setContentTextSize(15) //滚轮文字大小
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setLineSpacingMultiplier(2.5f)//滚轮行间距
                .setTextColorCenter(0xFF000000)
                .isRestoreItem(false);
    }
}

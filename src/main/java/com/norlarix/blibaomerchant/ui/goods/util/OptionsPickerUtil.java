/*
 * Builds OptionsPickerView dialogs from the pickerview library for the goods screens. Every picker
 * starts from getBaseBuilder, which fixes text sizes, colours, line spacing and the no-restore
 * behaviour. Each method then sets its own title and button texts, builds the view and loads its
 * data with setPicker. Fixed-choice pickers build their string lists inline, while the others show
 * the list the caller passes. The listener receives row positions, not values, so callers map them
 * back to the list order used here.
 */
package com.norlarix.blibaomerchant.ui.goods.util;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.CookingTypeBean;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsCategoryBean;
import com.norlarix.blibaomerchant.ui.goods.bean.StatisticsCategoryBean;
import com.norlarix.blibaomerchant.ui.goods.bean.UnitBean;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerUtil {

    /**
     * 菜品类型选择器
     */
    public static OptionsPickerView getGoodsTypePicker(Context context, OnOptionsSelectListener listener) {
        // Positions follow the order added: index 0 is the first entry and 1 the second, and that
        // index is all the listener gets to tell the types apart.
        List<String> typeList = new ArrayList<>();
        typeList.add("普通商品");
        typeList.add("称重商品");
        OptionsPickerView pickerView = getBaseBuilder(context, listener)
                .setTitleText("选择商品类型")
                .setSubmitText(context.getString(R.string.confirm))
                .setCancelText(context.getString(R.string.cancel))
                .build();
        pickerView.setPicker(typeList);
        return pickerView;
    }

    /**
     * 套餐类型选择器
     */
    public static OptionsPickerView getMultipleGoodsTypePicker(Context context, OnOptionsSelectListener listener) {
        // The button texts here are literal strings, unlike most pickers in this class, which read
        // R.string.confirm and R.string.cancel.
        List<String> typeList = new ArrayList<>();
        typeList.add("普通套餐");
        typeList.add("组合套餐");
        OptionsPickerView pickerView = getBaseBuilder(context, listener)
                .setTitleText("选择套餐类型")
                .setSubmitText("确认")
                .setCancelText("取消")
                .build();
        pickerView.setPicker(typeList);
        return pickerView;
    }


    /**
     * 是否选择
     */
    public static OptionsPickerView getStateType(Context context, OnOptionsSelectListener listener) {
        // Index 0 is "否" and index 1 is "是", so the selected index reads directly as 0 for no and
        // 1 for yes.
        List<String> typeList = new ArrayList<>();
        typeList.add("否");
        typeList.add("是");
        OptionsPickerView pickerView = getBaseBuilder(context, listener)
                .setTitleText("请选择")
                .setSubmitText("确认")
                .setCancelText("取消")
                .build();
        pickerView.setPicker(typeList);
        return pickerView;
    }
    /**
     * 获取分类Picker
     */
    public static OptionsPickerView getGoodsCategoryPicker(Context context, OnOptionsSelectListener listener, List<GoodsCategoryBean> categoryList) {

        // Builds one second-column list per category, in the same order, because setPicker pairs
        // the two lists by index. categoryList must not be null, since the loop dereferences it.
        ArrayList<ArrayList<String>> secondList = new ArrayList<>();
        for (GoodsCategoryBean bean : categoryList) {
            // A category whose sub_category_list is null or empty still gets a one-item
            // placeholder list. For example, category A with subs [x, y] and B with none give [[x,
            // y], [placeholder]], and choosing B reports options2 = 0, which is the placeholder
            // and not a real subcategory.
            if(bean.getSub_category_list() != null && bean.getSub_category_list().size()>0) {
                secondList.add(bean.getSubCategory());
            } else {
                ArrayList<String> s = new ArrayList<>();
                s.add("—— ——");
                secondList.add(s);
            }

        }


        OptionsPickerView pickerView = getBaseBuilder(context, listener)
                .setTitleText("选择分类")
                .setSubmitText(context.getString(R.string.confirm))
                .setCancelText(context.getString(R.string.cancel))
                .build();


        pickerView.setPicker(categoryList, secondList);
        return pickerView;
    }

    /**
     * 获取单位Picker
     */
    public static OptionsPickerView getGoodsUnitPicker(Context context, OnOptionsSelectListener listener, List<UnitBean> unitList) {
        OptionsPickerView pickerView = getBaseBuilder(context, listener)
                .setTitleText("选择单位")
                .setSubmitText(context.getString(R.string.confirm))
                .setCancelText(context.getString(R.string.cancel))
                .build();
        // unitList is shown as given, and the index the listener receives is a position in it.
        pickerView.setPicker(unitList);
        return pickerView;
    }

    /**
     * 获取统计分类Picker
     */
    public static OptionsPickerView getGoodsStatisticsPicker(Context context, OnOptionsSelectListener listener, List<StatisticsCategoryBean.ListBean> unitList) {
        OptionsPickerView pickerView = getBaseBuilder(context, listener)
                .setTitleText("选择统计分类")
                .setSubmitText(context.getString(R.string.confirm))
                .setCancelText(context.getString(R.string.cancel))
                .build();
        // Although the parameter is named unitList, it holds StatisticsCategoryBean.ListBean
        // items, and their order defines the reported indexes.
        pickerView.setPicker(unitList);
        return pickerView;
    }

    public static OptionsPickerView getCookingTypePicker(Context context, OnOptionsSelectListener listener, List<CookingTypeBean> unitList) {
        OptionsPickerView pickerView = getBaseBuilder(context, listener)
                .setTitleText("选择业务类型")
                .setSubmitText(context.getString(R.string.confirm))
                .setCancelText(context.getString(R.string.cancel))
                .build();
        pickerView.setPicker(unitList);
        return pickerView;
    }

    /**
     * Each call makes a fresh builder around the given context and listener, so pickers share
     * styling but no state. Title and button texts are left to each caller before build().
     */
    private static OptionsPickerBuilder getBaseBuilder(Context context, OnOptionsSelectListener listener) {
        return new OptionsPickerBuilder(context, listener)
                .setSubCalSize(15)//确定和取消文字大小
                .setTitleSize(15)//标题文字大小
                .setContentTextSize(15)//滚轮文字大小
                .setTitleBgColor(Color.WHITE)//标题背景色
                .setLineSpacingMultiplier(2.5f)
                .setTextColorCenter(Color.BLACK)//设置选中项文字颜色
                .isRestoreItem(false);//切换时是否还原
    }


    public static OptionsPickerView getGoodsGroupTypePicker(Context context, OnOptionsSelectListener listener) {
        // Four fixed entries at indexes 0 to 3; index 0, "全部", covers all types rather than one.
        List<String> data = new ArrayList<>();
        data.add("全部");
        data.add("堂食");
        data.add("外卖");
        data.add("扫码点餐");

        OptionsPickerView pickerView = getBaseBuilder(context, listener)
                .setTitleText("选择菜谱类型")
                .setSubmitText(context.getString(R.string.confirm))
                .setCancelText(context.getString(R.string.cancel))
                .build();
        pickerView.setPicker(data);
        return pickerView;
    }


    public static OptionsPickerView getGoodsGroupStatusPicker(Context context, OnOptionsSelectListener listener) {
        // Three fixed statuses at indexes 0 to 2, in the order added.
        List<String> data = new ArrayList<>();
        data.add("使用中");
        data.add("启用");
        data.add("停用");

        OptionsPickerView pickerView = getBaseBuilder(context, listener)
                .setTitleText("选择菜谱状态")
                .setSubmitText(context.getString(R.string.confirm))
                .setCancelText(context.getString(R.string.cancel))
                .build();
        pickerView.setPicker(data);
        return pickerView;
    }



    public static OptionsPickerView getPrintPickerView(Context context, OnOptionsSelectListener listener) {
        // The widths are offered as strings, and the listener gets 0 for "57" and 1 for "80", so
        // the caller maps the index back to the width.
        List<String> data = new ArrayList<>();
        data.add("57");
        data.add("80");
        OptionsPickerView pickerView = getBaseBuilder(context, listener)
                .setTitleText("选择打印机宽度")
                .setSubmitText(context.getString(R.string.confirm))
                .setCancelText(context.getString(R.string.cancel))
                .build();
        pickerView.setPicker(data);
        return pickerView;
    }


    public static OptionsPickerView getPrintHeadPickerView(Context context, OnOptionsSelectListener listener) {
        // Index 2 is the combined entry "前台/后厨", distinct from choosing either of the first two
        // alone.
        List<String> data = new ArrayList<>();
        data.add("前台");
        data.add("后厨");
        data.add("前台/后厨");
        OptionsPickerView pickerView = getBaseBuilder(context, listener)
                .setTitleText("选择打印机位置")
                .setSubmitText(context.getString(R.string.confirm))
                .setCancelText(context.getString(R.string.cancel))
                .build();
        pickerView.setPicker(data);
        return pickerView;
    }
    /**
     * cloudList is shown unchanged; getCloudPrinterSizePicker below does the same with a different
     * title.
     */
    public static OptionsPickerView getCloudPrinterPicker(Context context, OnOptionsSelectListener listener, List<String> cloudList) {

        OptionsPickerView pickerView = getBaseBuilder(context, listener)
                .setTitleText("选择打印机类型")
                .setSubmitText(context.getString(R.string.confirm))
                .setCancelText(context.getString(R.string.cancel))
                .build();
        pickerView.setPicker(cloudList);
        return pickerView;
    }
    public static OptionsPickerView getCloudPrinterSizePicker(Context context, OnOptionsSelectListener listener, List<String> cloudList) {

        OptionsPickerView pickerView = getBaseBuilder(context, listener)
                .setTitleText("选择打印机字体类型")
                .setSubmitText(context.getString(R.string.confirm))
                .setCancelText(context.getString(R.string.cancel))
                .build();
        pickerView.setPicker(cloudList);
        return pickerView;
    }
}

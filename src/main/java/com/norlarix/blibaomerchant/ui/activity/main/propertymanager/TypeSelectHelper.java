/*
 * Sets up one labelled numeric input row to match a property type name. The row's views come from
 * the constructor or init, and they must be set before selectTypeName is called. Each call first
 * resets the unit to yuan, switches to decimal input and removes filters. Four known names show
 * the row with a matching label, and any other name hides the row and clears its input. The
 * discount name also limits input to 0–10 and changes the unit.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager;

import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norlarix.blibaomerchant.utils.InputFilterMinMax;

/**
  * 类型选择处理
  */
public class TypeSelectHelper {

    private EditText etInput;// 编辑框
    private TextView tvUnit;// 编辑框后面单位
    private TextView tvName;// 编辑框前面标题
    private View root;// 最外层布局
    private View line;// 编辑框最下面线

    public TypeSelectHelper(View root, TextView tvName, EditText etInput, TextView tvUnit, View line) {
        init(root, tvName, etInput, tvUnit, line);
    }

    /**
     * Leaves every view null, so init must be called before selectTypeName.
     */
    public TypeSelectHelper() {
    }

    public void init(View root, TextView tvName, EditText etInput, TextView tvUnit, View line) {
        this.root = root;
        this.tvName = tvName;
        this.etInput = etInput;
        this.tvUnit = tvUnit;
        this.line = line;
    }

    public void selectTypeName(String typeName) {
        tvUnit.setText("元");
        // line is optional, so both places that touch it check for null.
        if (line != null) {
            line.setVisibility(View.VISIBLE);
        }
        etInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);//输入小数
        // Clearing the filters first keeps a 0–10 limit from an earlier discount selection from
        // carrying over to the other types.
        etInput.setFilters(new InputFilter[0]);
        if ("价格增加".equals(typeName)) {
            root.setVisibility(View.VISIBLE);
            tvName.setText("属性加价");
        } else if ("价格减少".equals(typeName)) {
            root.setVisibility(View.VISIBLE);
            tvName.setText("属性优惠");
        } else if ("折扣方案".equals(typeName)) {
            root.setVisibility(View.VISIBLE);
            // Existing text is kept only if it parses to a value of at most 10. For example, "12"
            // or "abc" is cleared and "8.5" stays. This matters because the filter set below only
            // checks new input.
            String s = etInput.getText().toString();
            if (!TextUtils.isEmpty(s)) {
                try {
                    double v = Double.valueOf(s);
                    if (v > 10) {
                        etInput.setText("");//清空等待输入
                    }
                } catch (NumberFormatException e) {
                    etInput.setText("");//清空等待输入
                }
            }
            etInput.setFilters(new InputFilter[]{new InputFilterMinMax(0.0f, 10.0f)});
            tvName.setText("属性优惠");
            tvUnit.setText("折");
        } else if ("退货方案".equals(typeName)) {
            root.setVisibility(View.VISIBLE);
            tvName.setText("属性优惠");
        } else {
            if (line != null) {
                line.setVisibility(View.GONE);
            }
            root.setVisibility(View.GONE);
            etInput.setText("");
        }
    }
}

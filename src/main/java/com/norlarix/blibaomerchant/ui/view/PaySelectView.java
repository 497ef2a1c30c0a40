/*
 * A filter panel with a minimum price field, a maximum price field and an order number field, plus
 * a picker that sets which of two kinds of number the text refers to. Building the view inflates
 * its layout and binds the fields through ButterKnife. The reset and confirm buttons both package
 * the current text into an Entry and hand it to the listener under FLAG. setArgs copies the same
 * inputs into an OrderRequestBean instead. Only the constructor that takes a listener sets one, so
 * a panel built from XML has no listener to report to.
 */
package com.norlarix.blibaomerchant.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.fragment.report.orderlist.OrderRequestBean;

import java.util.ArrayList;
import java.util.List;

public class PaySelectView extends LinearLayout {
    public static final String FLAG = "pay_select";
    private final String TYPE_STRING = "平台订单号";
    /**
     * Stays null unless the listener constructor was used; callback checks for that before
     * reporting.
     */
    private DropDownDialog.SelectorListener listener;
    @BindView(R.id.tv_order_num)
    TextView tvOrderType;
    @BindView(R.id.et_min_price)
    EditText etMinPrice;
    @BindView(R.id.et_max_price)
    EditText etMaxPrice;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.select_bottom_layout)
    LinearLayout bottomLayout;

    private OptionsPickerView<String> orderTypeOption;

    public PaySelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setConvertView();
    }

    public PaySelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setConvertView();
    }

    public PaySelectView(Context context, DropDownDialog.SelectorListener listener) {
        super(context);
        this.listener = listener;
        setConvertView();
    }

    /**
     * Must run before any bound field is read, because ButterKnife.bind fills the fields from the
     * children that inflate has just added.
     */
    private void setConvertView() {
        inflate(getContext(), R.layout.view_selector_pay, this);
        ButterKnife.bind(this);

        for (final EditText editText : new EditText[]{etMinPrice, etMaxPrice, etNum}) {
            // Each touch makes its field focusable and requests focus. Returning false lets the
            // EditText handle the touch itself, so the cursor and keyboard still behave normally.
            editText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    editText.setFocusable(true);
                    editText.setFocusableInTouchMode(true);
                    editText.requestFocus();
                    return false;
                }
            });
        }
    }

    /**
     * Empty price fields become null rather than empty strings. When the number field is empty,
     * order type and order_num are set to null. Otherwise the type is 1 while the label still
     * shows the picker's first choice and 2 for the other choice, and the number goes into both
     * order_no and order_num. For example, text 123 with the second label gives type 2 and number
     * 123.
     */
    public void setArgs(OrderRequestBean bean) {
        String minPrice = etMinPrice.getText().toString();
        String maxPrice = etMaxPrice.getText().toString();
        String num = etNum.getText().toString();

        bean.setMin_price(TextUtils.isEmpty(minPrice) ? null : minPrice);
        bean.setMax_price(TextUtils.isEmpty(maxPrice) ? null : maxPrice);
        if (TextUtils.isEmpty(num)) {
            bean.setOrder_type(null);
            bean.setOrder_num(null);
        } else {
            bean.setOrder_type("平台订单号".equals(tvOrderType.getText().toString()) ? 1 : 2);
            bean.setOrder_no(num);
            bean.setOrder_num(num);
        }
    }

    /**
     * One handler serves three bound views. The label opens the picker, reset clears the three
     * text fields and then reports, and confirm reports the text as it is. Reset does not change
     * the chosen order type.
     */
    @OnClick({R.id.btn_reset, R.id.btn_confirm, R.id.tv_order_num})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_order_num:
                getOrderTypeOption().show();
                break;
            case R.id.btn_reset:
                etMinPrice.setText("");
                etMaxPrice.setText("");
                etNum.setText("");

                callback();
                break;
            case R.id.btn_confirm:
                callback();
                break;
        }
    }

    /**
     * Empty fields arrive as empty strings here, not as null the way setArgs sends them, and
     * numFlag is always 0.
     */
    private void callback() {
        Entry entry = new Entry();
        entry.priceMin = etMinPrice.getText().toString();
        entry.priceMax = etMaxPrice.getText().toString();
        entry.ordreNum = etNum.getText().toString();
        entry.numFlag = 0;

        if (listener != null) {
            listener.getSelectorData(FLAG, entry);
        }
    }


    /**
     * Holder passed to the listener as the selector data; callback sets its public fields
     * directly.
     */
    public static class Entry {
        public String priceMin;
        public String priceMax;
        public String ordreNum;
        public int numFlag;
    }

    /**
     * Builds the picker on first use and returns the same instance afterwards. Choosing a row
     * writes its label into tvOrderType, and setArgs later compares that text to pick the order
     * type.
     */
    public OptionsPickerView<String> getOrderTypeOption() {
        if (orderTypeOption == null) {
            final List<String> list = new ArrayList<>(2);
            list.add("平台订单号");
            list.add("交易流水号");

            orderTypeOption = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 indexes list; only one wheel is given data, so the other two
                    // indices are ignored.
                    tvOrderType.setText(list.get(options1));
                }
            })
                    .setSubCalSize(15)
                    .setTitleSize(15)
                    .setContentTextSize(15)
                    .setSubmitText("确定")
                    .setCancelText("取消")
                    .isDialog(true)
                    .setTitleBgColor(Color.WHITE)
                    .setLineSpacingMultiplier(2.5f)
                    .setTextColorCenter(Color.BLACK)
                    .isRestoreItem(false)
                    .build();
            orderTypeOption.setPicker(list);
        }
        return orderTypeOption;
    }
}

/*
 * Lets the user enter an original price and a discounted price, keeps both inputs in a money-like
 * form, and returns them as one string. initView attaches the same formatting watcher to each
 * EditText before prefilling them from intent extras, so prefilled values are normalised too.
 * click either closes the screen, or validates both prices and, when they pass, posts an event
 * carrying original~discount under the tag goodsItem and closes.
 */
package com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager.clickgoactivity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.event.DataEvent;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import org.simple.eventbus.EventBus;

public class GoodsPriceActivity extends MVPActivity {

    @BindView(R.id.et_goods_original_price)
    EditText et_goods_original_price;
    @BindView(R.id.et_goods_discounts_price)
    EditText et_goods_discounts_price;

    /**
     * Intent extras read in initView; money and originalPrice both prefill the original price
     * field.
     */
    private String originalPrice;
    private String price;
    private String money;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_goods_price);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        et_goods_original_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Caps the text at two decimal places: for 12.345, length 6 minus 1 minus the dot
                // index 2 gives 3, so it is cut to 12.34 with the cursor at the end.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        // setText re-enters this watcher with the cut text, which then passes
                        // these checks unchanged.
                        et_goods_original_price.setText(s);
                        et_goods_original_price.setSelection(s.length());
                    }
                }
                // A typed lone dot becomes 0. with the cursor placed after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_goods_original_price.setText(s);
                    et_goods_original_price.setSelection(2);
                }
                // Blocks leading zeros: 05 or 00 is reduced to 0, while 0.5 is kept because its
                // second character is the dot.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        et_goods_original_price.setText(s.subSequence(0, 1));
                        et_goods_original_price.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        //监听二次定价
        et_goods_discounts_price.addTextChangedListener(new TextWatcher() {
            // Applies the same three rules as the original price watcher to the discounted price
            // field.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        et_goods_discounts_price.setText(s);
                        et_goods_discounts_price.setSelection(s.length());
                    }
                }
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_goods_discounts_price.setText(s);
                    et_goods_discounts_price.setSelection(2);
                }
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        et_goods_discounts_price.setText(s.subSequence(0, 1));
                        et_goods_discounts_price.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The watchers are already attached, so the prefilled values go through the same
        // formatting.
        originalPrice=getIntent().getStringExtra("originalPrice");
        price=getIntent().getStringExtra("price");
        money=getIntent().getStringExtra("money");
        if (!TextUtils.isEmpty(money)){
            et_goods_original_price.setText(money);
        }
        // Checked after money, so when both extras are non-empty originalPrice wins.
        if (!TextUtils.isEmpty(originalPrice)){
            et_goods_original_price.setText(originalPrice);
        }
        if (!TextUtils.isEmpty(price)){
            et_goods_discounts_price.setText(price);
        }
    }

    @OnClick({R.id.line_back, R.id.title_right_ll})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                closeActivity();
                break;
            case R.id.title_right_ll:
                // Checks run in order: original not empty, discount not empty, original greater
                // than discount, then neither zero; the first failing check shows its toast and
                // the screen stays open.
                if (!TextUtils.isEmpty(et_goods_original_price.getText().toString())) {
                    if (!TextUtils.isEmpty(et_goods_discounts_price.getText().toString())) {
                        // The prices are compared as doubles, so 100 and 100.00 count as equal and
                        // fail with the discount-must-be-lower toast.
                        if (Double.parseDouble(et_goods_original_price.getText().toString()) > Double.parseDouble(et_goods_discounts_price.getText().toString())) {
                            if (Double.parseDouble(et_goods_original_price.getText().toString()) == 0) {
                                ToastUtil.showShort("原价价必须大于0！");
                            }else if (Double.parseDouble(et_goods_discounts_price.getText().toString()) == 0) {
                                ToastUtil.showShort("优惠价必须大于0！");
                            }  else {
                                // Example: original 100 and discount 80 pass every check and are
                                // joined as 100~80.
                                String string = et_goods_original_price.getText().toString() + "~" + et_goods_discounts_price.getText().toString();
                                // Posts a DataEvent with code 8 under the tag goodsItem; whichever
                                // subscriber listens on that tag receives the joined prices.
                                EventBus.getDefault().post(new DataEvent(8, string), "goodsItem");
                                closeActivity();
                            }
                        } else {
                            ToastUtil.showShort("优惠价必须小于原价！");
                        }
                    } else {
                        ToastUtil.showShort("优惠价不能为空！");
                    }
                } else {
                    ToastUtil.showShort("原价不能为空！");
                }
                break;
        }
    }
}

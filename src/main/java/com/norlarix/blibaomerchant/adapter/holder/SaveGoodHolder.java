/*
 * Binds one locally saved goods entry to an editable row with a name field, a price field, a
 * currency label and a mark label. Each bind first detaches the text watchers left from the row's
 * previous entry, then fills the fields from the entry, then attaches new watchers that write
 * edits straight back into that entry. The price text is kept to at most two decimals and no
 * leading zeros. Leaving the price blank turns the entry into type 1, shown as "--". Losing focus
 * on the price posts an update event on the default EventBus, and clicks on the delete area and
 * the mark label go to the holder itself.
 */
package com.norlarix.blibaomerchant.adapter.holder;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.BaseHolder;
import com.norlarix.blibaomerchant.entity.SaveLocalGoods;
import com.norlarix.blibaomerchant.event.UpdateCountEvent;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.simple.eventbus.EventBus;

public class SaveGoodHolder extends BaseHolder<SaveLocalGoods> {

    @BindView(R.id.et_goods_name)
    EditText etGoodName;
    @BindView(R.id.et_goods_price)
    EditText etGoodPrice;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.tv_yuan)
    TextView tvYuan;
    @BindView(R.id.rl_delete)
    RelativeLayout rlDelete;

    public SaveGoodHolder(View itemView) {
        super(itemView);

    }

    @Override
    public void setData(final SaveLocalGoods data, final int position) {

        //移除之前的监听器
        if (etGoodPrice.getTag() instanceof TextWatcher) {
            // Each watcher is kept in its view's tag by the previous bind. Removing it stops later
            // edits, and the setText calls below, from writing into the entry this recycled row
            // showed before.
            etGoodPrice.removeTextChangedListener((TextWatcher) etGoodPrice.getTag());
        }
        etGoodPrice.clearFocus();

        if (etGoodName.getTag() instanceof TextWatcher) {
            etGoodName.removeTextChangedListener((TextWatcher) etGoodName.getTag());
        }
        // This runs before the new name watcher is attached, so filling the field does not fire a
        // write back into the entry.
        etGoodName.setText(data.getGoodsName());


        // There are four display states. A positive price shows the price with the currency label.
        // An entry that is not priced but marked shows only the mark label, with its cancel-mark
        // text. An unmarked type 1 entry shows "--" with the mark-category label. Any other entry
        // shows its price, for example "0.0", with the currency label.
        if (data.getPrice() > 0) {
            tvYuan.setVisibility(View.VISIBLE);
            etGoodPrice.setVisibility(View.VISIBLE);
            etGoodPrice.setText("" + data.getPrice());
            tvMark.setVisibility(View.GONE);
        } else {
            if (data.isMark()) {
                tvMark.setVisibility(View.VISIBLE);
                tvMark.setText("取消标记");
                etGoodPrice.setVisibility(View.GONE);
                tvYuan.setVisibility(View.GONE);
            } else {
                if (data.getType() == 1) {
                    tvMark.setVisibility(View.VISIBLE);
                    tvMark.setText("标记分类");
                    etGoodPrice.setVisibility(View.VISIBLE);
                    etGoodPrice.setText("--");
                    tvYuan.setVisibility(View.GONE);
                } else {
                    tvMark.setVisibility(View.GONE);
                    etGoodPrice.setVisibility(View.VISIBLE);
                    etGoodPrice.setText(""+data.getPrice());
                    tvYuan.setVisibility(View.VISIBLE);
                }
            }
        }

        //金额监听
        TextWatcher priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This cuts the text to two decimals. For "12.345" the dot is at index 2 and 6 - 1
                // - 2 = 3 digits follow it, so the text becomes subSequence(0, 5) = "12.34" and
                // the cursor moves to the end. Each setText here runs this watcher again with the
                // new text.
                if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0,
                            s.toString().indexOf(".") + 3);
                    etGoodPrice.setText(s);
                    etGoodPrice.setSelection(s.length());
                }
                // A lone dot becomes "0." with the cursor after it.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    etGoodPrice.setText(s);
                    etGoodPrice.setSelection(2);
                }

                // A leading zero not followed by a dot is cut back to "0", so "05" becomes "0"
                // while "0.5" is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etGoodPrice.setText(s.subSequence(0, 1));
                        etGoodPrice.setSelection(1);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This reads the field rather than s, so it sees any text replaced above. Empty
                // text, or text containing a minus such as the "--" placeholder, stores 0.
                // Otherwise the value goes through the "#.00" pattern: "12.3" becomes "12.30" and
                // is stored as 12.3. The US symbols keep a dot as the separator, so parseDouble
                // can read the formatted string.
                if (etGoodPrice.getText().toString().length() > 0 && !etGoodPrice.getText().toString().contains("-")) {
                    DecimalFormat decimalFormat = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
                    double price = Double.parseDouble(decimalFormat.format(Double.parseDouble(etGoodPrice.getText().toString())));
                    data.setPrice(price);
                }else {
                    data.setPrice(0);
                }
            }
        };
        //焦点监听
        View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Entering a field that shows the "--" placeholder clears it, so the user can
                    // type a new price.
                    if (etGoodPrice.getText().toString().contains("-")) {
                        etGoodPrice.setText("");
                        tvYuan.setVisibility(View.VISIBLE);
                        tvMark.setVisibility(View.GONE);
                    }
                } else {
                     // Leaving the field blank switches the entry to type 1 and puts the
                     // placeholder back. The price watcher is attached by then, so this setText
                     // also resets the stored price to 0.
                     if (etGoodPrice.getText().toString().trim().length()==0) {
                         data.setType(1);
                         tvYuan.setVisibility(View.GONE);
                         etGoodPrice.setText("--");
                         tvMark.setVisibility(View.VISIBLE);
                     }
                    // This is posted on every focus loss, whether the field is blank or not.
                    EventBus.getDefault().post(new UpdateCountEvent(1), "update_count_good_num");
                }

            }
        };
        // setOnFocusChangeListener replaces the previous bind's listener, so unlike the watchers
        // it needs no tag bookkeeping.
        etGoodPrice.setOnFocusChangeListener(focusChangeListener);
        etGoodPrice.addTextChangedListener(priceWatcher);
        // The watcher is stored in the tag so the next bind can find and remove it.
        etGoodPrice.setTag(priceWatcher);

        //名字监听
        TextWatcher nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every name edit sets both the category name and the goods name of the entry.
                data.setCategoryName(etGoodName.getText().toString());
                data.setGoodsName(etGoodName.getText().toString());
            }
        };
        etGoodName.addTextChangedListener(nameWatcher);
        etGoodName.setTag(nameWatcher);

        // Both views use the holder as their click listener, so the clicks are handled by the
        // onClick this holder inherits from BaseHolder.
        rlDelete.setOnClickListener(this);
        tvMark.setOnClickListener(this);
    }
}

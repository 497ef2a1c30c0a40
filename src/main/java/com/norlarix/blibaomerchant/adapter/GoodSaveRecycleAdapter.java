/*
 * Shows locally saved goods as editable rows whose name and price fields write each edit straight
 * back into the adapter's list of SaveLocalGoods. setData first detaches the watchers it attached
 * last time, fills the fields from the item, and then attaches fresh watchers, so its own setText
 * calls do not feed back into the model. The price field shows one of three states: a set price, a
 * marked item, or an unmarked item with no price. Losing focus on the price field may move the
 * item back to the unmarked state and posts an UpdateCountEvent under the "update_count_good_num"
 * tag.
 */
package com.norlarix.blibaomerchant.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.BaseHolder;
import com.norlarix.blibaomerchant.base.DefaultAdapter;
import com.norlarix.blibaomerchant.entity.SaveLocalGoods;
import com.norlarix.blibaomerchant.event.UpdateCountEvent;

import java.util.List;
import java.util.regex.Pattern;

import org.simple.eventbus.EventBus;

public class GoodSaveRecycleAdapter extends DefaultAdapter<SaveLocalGoods> {


    public GoodSaveRecycleAdapter(List<SaveLocalGoods> goods) {
        super(goods);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_good_manger_save;
    }

    @Override
    public SaveGoodHolder getHolder(View v, int viewType) {
        return new SaveGoodHolder(v);
    }

    class SaveGoodHolder extends BaseHolder<SaveLocalGoods> {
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
        /**
         * Kept so the next setData can remove them; a text field holds any number of watchers, so
         * without removal each rebinding would add one more.
         */
        TextWatcher nameWatcher, priceWatcher;


        public SaveGoodHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void setData(SaveLocalGoods data, int pos) {

            etGoodName.removeTextChangedListener(nameWatcher);
            etGoodPrice.removeTextChangedListener(priceWatcher);
            etGoodName.setText(data.getGoodsName());
            // A positive price only counts when type is not 1: price 12.5 with type 0 shows "¥"
            // and "12.5", while price 0 or type 1 falls to the mark branch.
            if (data.getPrice() > 0 && data.getType() != 1) {
                tvMark.setText("");
                tvYuan.setText("¥");
                etGoodPrice.setFocusable(true);
                etGoodPrice.setFocusableInTouchMode(true);
                // Concatenating a double keeps its decimal form, so a price of 10 shows as "10.0".
                etGoodPrice.setText(data.getPrice() + "");
            } else {
                if (data.isMark()) {//已标记
                    etGoodPrice.setFocusable(false);
                    etGoodPrice.setFocusableInTouchMode(false);
                    tvYuan.setText("");
                    etGoodPrice.setText("");
                    tvMark.setText("取消标记");
                } else {//未标记
                    // Unmarked items stay editable, with "--" in place of the currency sign as a
                    // placeholder.
                    etGoodPrice.setFocusable(true);
                    etGoodPrice.setFocusableInTouchMode(true);
                    tvYuan.setText("--");
                    etGoodPrice.setText("");
                    tvMark.setText("标记分类");
                }

            }
            etGoodName.addTextChangedListener(nameWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The item is fetched by the holder's current adapter position rather than the
                    // data passed to setData, so the edit lands on whichever item the row shows
                    // now.
                    SaveLocalGoods good = mInfos.get(getAdapterPosition());
                    if (!TextUtils.isEmpty(s)) {
                        good.setGoodsName(s.toString());
                        // The category name is set to the same text as the goods name, and only
                        // when that text is not empty.
                        good.setCategoryName(etGoodName.getText().toString());//设置下分类名称
                    } else {
                        good.setGoodsName(etGoodName.getText().toString());
                    }
                }
            });
            etGoodPrice.addTextChangedListener(priceWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        int index = etGoodPrice.getSelectionStart();
                        int temp = etGoodPrice.getSelectionEnd();
                        // An invalid amount loses the character just before the cursor: typing "5"
                        // after "12.34" gives "12.345", the cursor is at 6, and delete(5, 6) gives
                        // back "12.34". The setText below runs this watcher again with the
                        // shortened text, which then passes the check.
                        if (!isOnlyPointNumber(s.toString()) && s.length() > 0) {
                            index--;
                            s.delete(index, temp);
                            etGoodPrice.setText(s);
                            etGoodPrice.setSelection(s.length());
                        }
                        SaveLocalGoods good = mInfos.get(getAdapterPosition());
                        // Empty text stores price 0; any other text has already passed the amount
                        // pattern before it is parsed.
                        if (!TextUtils.isEmpty(s)) {
                            good.setPrice(Double.parseDouble(s.toString()));
                        } else {
                            good.setPrice(0);
                        }

                    } catch (Exception ex) {
                    }
                }

            });
            etGoodPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    try {
                        int pos = getAdapterPosition();
                        SaveLocalGoods good = mInfos.get(pos);
                        // Each focus change resets type to 0 first; only leaving an empty,
                        // unmarked field sets type 1 and price 0, which setData later shows as the
                        // "--" state.
                        good.setType(0);
                        if (hasFocus) {
                            //点击商品金额需要修改标记金额展示模式
                            if (tvYuan.getText().toString().contains("-")) {
                                tvYuan.setText("¥");
                                etGoodPrice.setText("");
                                tvMark.setText("");
                            }
                        } else {
                            if ((etGoodPrice.getText().toString().trim().length() == 0) && !good.isMark()) {
                                good.setType(1);
                                good.setPrice(0);
                                tvYuan.setText("--");
                                tvMark.setText("标记分类");
                            }
                            // Posted on every loss of focus, whether or not the price changed.
                            EventBus.getDefault().post(new UpdateCountEvent(1), "update_count_good_num");
                        }
                    } catch (Exception ex) {
                    }
                }
            });
            rlDelete.setOnClickListener(this);
            tvMark.setOnClickListener(this);

        }

        //匹配是否是正确的金额
        private boolean isOnlyPointNumber(String number) {
            // One or more digits, an optional point, then at most two decimals: "12", "12." and
            // "12.50" match, while ".5" and "1.234" do not.
            Pattern pattern = Pattern.compile("^\\d+\\.?\\d{0,2}$");
            return pattern.matcher(number).matches();
        }
    }
}

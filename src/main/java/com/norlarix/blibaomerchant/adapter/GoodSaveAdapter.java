/*
 * Shows editable rows for locally kept goods (SaveLocalGoods), where each row edits its bean in
 * place. Name edits go to both the goods name and the category name, and price edits are checked
 * and stored as two-decimal values. A row without a positive price can be toggled between marked
 * and unmarked, and marking or deleting is reported to OnGoodsSaveClickListener with the row's
 * position. Because holders are reused, bind detaches the previous text watchers before writing
 * new text, then attaches fresh ones tied to the new bean.
 */
package com.norlarix.blibaomerchant.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.SaveLocalGoods;
import com.norlarix.blibaomerchant.utils.DecimalUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class GoodSaveAdapter extends RecyclerView.Adapter<GoodSaveAdapter.ViewHolder> {
     private List<SaveLocalGoods> saveLocalGoodsList;
     private OnGoodsSaveClickListener onGoodsSaveClickListener;

    public GoodSaveAdapter(List<SaveLocalGoods> saveLocalGoodsList) {
        this.saveLocalGoodsList = saveLocalGoodsList;
    }

    public void setOnGoodsSaveClickListener(OnGoodsSaveClickListener onGoodsSaveClickListener) {
        this.onGoodsSaveClickListener = onGoodsSaveClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_good_manger_save, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        SaveLocalGoods saveLocalGoods = saveLocalGoodsList.get(position);
        holder.bind(saveLocalGoods,position);
    }

    @Override
    public int getItemCount() {
        return saveLocalGoodsList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        EditText etGoodName;
        EditText etGoodPrice;
        TextView tvMark;
        TextView tvYuan;
        RelativeLayout rlDelete;
        /**
         * Kept so the next bind can remove exactly the watchers this holder attached before.
         */
        TextWatcher priceWatcher;
        TextWatcher nameWatcher;


        public ViewHolder(View view) {
            super(view);
            etGoodName = (EditText) view.findViewById(R.id.et_goods_name);
            etGoodPrice = (EditText) view.findViewById(R.id.et_goods_price);
            tvMark = (TextView) view.findViewById(R.id.tv_mark);
            tvYuan = (TextView) view.findViewById(R.id.tv_yuan);
            rlDelete = (RelativeLayout) view.findViewById(R.id.rl_delete);


        }


        void bind(final SaveLocalGoods saveLocalGoods, final int position) {
            // Removing the old watchers first stops setText below from firing them and writing the
            // new row's text into the previously bound bean.
            etGoodPrice.removeTextChangedListener(priceWatcher);
            etGoodName.removeTextChangedListener(nameWatcher);
            etGoodName.setText(saveLocalGoods.getGoodsName());
            // There are three display states. A positive price shows the price with the yuan label
            // and hides the mark button; a marked item hides the price; an unmarked item without a
            // price shows '--' and no yuan label.
            if (saveLocalGoods.getPrice() > 0) {
               tvYuan.setVisibility(View.VISIBLE);
                etGoodPrice.setVisibility(View.VISIBLE);
                etGoodPrice.setText(saveLocalGoods.getPrice()+"");
               tvMark.setVisibility(View.GONE);
               } else {
               tvMark.setVisibility(View.VISIBLE);
               if (saveLocalGoods.isMark()) {
                   tvMark.setText("取消标记");
                   etGoodPrice.setVisibility(View.GONE);
                   tvYuan.setVisibility(View.GONE);
               }else{
                   tvMark.setText("标记分类");
                   etGoodPrice.setVisibility(View.VISIBLE);
                   etGoodPrice.setText("--");
                   tvYuan.setVisibility(View.GONE);
               }
           }


            etGoodPrice.addTextChangedListener(priceWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Cuts the text to two decimals and writes it back. For example, 12.345 has
                    // three digits after the dot at index 2, so subSequence(0, 5) leaves 12.34,
                    // and the setText re-enters this watcher with the shortened text.
                    if (s.toString().contains(".")) {
                        if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                            s = s.toString().subSequence(0,
                                    s.toString().indexOf(".") + 3);
                            etGoodPrice.setText(s);
                            etGoodPrice.setSelection(s.length());
                        }
                    }
                    // A lone dot becomes 0. with the cursor placed after it.
                    if (s.toString().trim().substring(0).equals(".")) {
                        s = "0" + s;
                        etGoodPrice.setText(s);
                        etGoodPrice.setSelection(2);
                    }

                    // A leading zero may only be followed by a dot: 05 is cut back to 0, and the
                    // method returns early.
                    if (s.toString().startsWith("0")
                            && s.toString().trim().length() > 1) {
                        if (!s.toString().substring(1, 2).equals(".")) {
                            etGoodPrice.setText(s.subSequence(0, 1));
                            etGoodPrice.setSelection(1);
                            return;
                        }
                    }


                    // When the field is emptied, an item that had a price gets '--', the mark
                    // button and a price of 0. Otherwise the yuan label returns and the mark
                    // button hides.
                    if (etGoodPrice.getText().toString().trim().length() == 0) {
                        if (saveLocalGoods.getPrice()>0) {
                            tvYuan.setVisibility(View.GONE);
                            tvMark.setVisibility(View.VISIBLE);
                            etGoodPrice.setText("--");
                            etGoodPrice.setSelection(etGoodPrice.getText().toString().length());
                            saveLocalGoods.setPrice(0.0);
                        }else{
                            tvYuan.setVisibility(View.VISIBLE);
                            tvMark.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only text that DecimalUtils accepts as a double or integer updates the bean.
                    // Locale.US keeps the dot as the decimal separator; for example, 12.3 formats
                    // to 12.30 and is stored as 12.3.
                    if (DecimalUtils.isDouble(etGoodPrice.getText().toString())
                            || DecimalUtils.isInteger(etGoodPrice.getText().toString())) {
                        String num = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US)).format(Double.parseDouble(etGoodPrice.getText().toString()));
                        saveLocalGoods.setPrice( Double.parseDouble(num));
                    }
                }
            });

            etGoodName.addTextChangedListener(nameWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each keystroke copies the full current text into both the category name and
                    // the goods name of the bound bean.
                    saveLocalGoods.setCategoryName(etGoodName.getText().toString());
                    saveLocalGoods.setGoodsName(etGoodName.getText().toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            tvMark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggling either way resets the price to 0. Unmarking shows '--' in the price
                    // field again, and marking hides the price and the yuan label.
                    if (saveLocalGoods.isMark()) {
                        saveLocalGoods.setMark(false);
                        tvMark.setText("标记分类");
                        saveLocalGoods.setPrice(0.0);
                        etGoodPrice.setVisibility(View.VISIBLE);
                        etGoodPrice.setText("--");
                        tvYuan.setVisibility(View.GONE);
                    }else{
                        saveLocalGoods.setMark(true);
                        saveLocalGoods.setPrice(0.0);
                        tvMark.setText("取消标记");
                        etGoodPrice.setVisibility(View.GONE);
                        tvYuan.setVisibility(View.GONE);
                    }
                    if (onGoodsSaveClickListener!= null) {
                        // Action 1 reports a mark toggle; position is the index captured at bind
                        // time.
                        onGoodsSaveClickListener.onGoodsSaveClickListener(saveLocalGoods,1, position);
                    }

                }
            });

            rlDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onGoodsSaveClickListener!= null) {
                        // Action 2 asks the listener to delete this row; the adapter itself does
                        // not remove it.
                        onGoodsSaveClickListener.onGoodsSaveClickListener(saveLocalGoods,2, position);
                    }
                }
            });
        }
    }


    public interface OnGoodsSaveClickListener {
        void onGoodsSaveClickListener(SaveLocalGoods saveLocalGoods, int action,int position);
    }
}

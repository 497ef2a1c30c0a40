/*
 * Shows promotion types as rows, each with a name, an editable value and a checkbox for the one
 * selected row. The selection index is plain adapter state: setSelection stores it, setData checks
 * the box only at that position, and getSelectBean reads the bean there from getAllData. Each
 * holder watches its own edit field, writes typed numbers back into the bound bean, and reports
 * the position and new value to PriceOnClickListener.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.GoodsPropType;

import java.util.List;

public class AddProperAdapter extends RecyclerArrayAdapter<GoodsPropType.PromotionTypeListBean> {
    /**
     * Starts at 0, so the first row is checked until setSelection is called. setSelection only
     * stores the index and does not redraw rows.
     */
    private int selection;

    public AddProperAdapter(Context ct, List<GoodsPropType.PromotionTypeListBean> data) {
        super(ct, data);
    }

    public int getSelection() {
        return selection;
    }

    public void setSelection(int selection) {
        this.selection = selection;
    }

    /**
     * Expects selection to lie within 0 to size-1 of the current data.
     */
    public GoodsPropType.PromotionTypeListBean getSelectBean(){
        return getAllData().get(selection);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddProperHolder(parent, R.layout.item_add_property);
    }

    public class AddProperHolder extends BaseViewHolder<GoodsPropType.PromotionTypeListBean> implements TextWatcher {
        public AddProperHolder(ViewGroup itemView, int res) {
            super(itemView, res);
            // The watcher is attached once per holder, not once per bind. On each edit it finds
            // its row through getAdapterPosition.
            EditText et_order_price = (EditText) this.getView(R.id.item_state_et);
            et_order_price.addTextChangedListener(this);
        }

        @Override
        public void setData(GoodsPropType.PromotionTypeListBean data, int position) {
            super.setData(data, position);
            this.holder.setText(R.id.item_state_name, data.getName());
            // A value of 0 is shown as an empty field. Any other value is shown as its double
            // text, for example 12.5 shows as "12.5".
            if(data.getType_value()==0){
                this.holder.setText(R.id.item_state_et, "");
            }else {
                this.holder.setText(R.id.item_state_et, data.getType_value()+"");
            }
            if (position == selection){
                setChecked(R.id.item_property_cb, true);
            }else {
                setChecked(R.id.item_property_cb, false);
            }
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                int index = getAdapterPosition();
                // An unbound holder reports -1; the edit is then not written to any bean.
                if (index < 0) {
                    return;
                }
                GoodsPropType.PromotionTypeListBean goodsInfoView = mObjects.get(index);
                // Empty text stores 0.0. Other text is parsed with Double.valueOf, so "3.5" stores
                // 3.5. Text that cannot be parsed, such as ".", throws into the catch, which
                // leaves the bean unchanged and the listener uncalled.
                if (TextUtils.isEmpty(s.toString())) {
                    goodsInfoView.setType_value(0.0);
                } else {
                    goodsInfoView.setType_value(Double.valueOf(s.toString()));
                }
                priceOnClickListener.PriceData(index,goodsInfoView.getType_value());
            } catch (Exception e) {
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
    public PriceOnClickListener priceOnClickListener;

    public void setPriceOnClickListener(PriceOnClickListener priceOnClickListener) {
        this.priceOnClickListener = priceOnClickListener;
    }

    /**
     * Receives the row position and the value just stored in that row's bean, once per accepted
     * edit.
     */
    public interface PriceOnClickListener {
        void PriceData(int position ,double type);
    }

}

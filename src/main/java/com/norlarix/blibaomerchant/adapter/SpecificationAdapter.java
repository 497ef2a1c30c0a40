/*
 * Edits a product's list of specifications: each row shows the spec name, falling back to its type
 * when the name is empty, an editable price shown as "0" when empty, and a delete button visible
 * only while isClose is true. Typing in the price field writes the text into the SpecificationInfo
 * at the holder's adapter position and reports it through PriceOnClickListener. Tapping the name
 * row or the delete button reports the position saved at bind time through
 * ModificationOnClickListener or DelectOnClickListener. Those two click listeners are called
 * without a null check, so they must be set before rows can be tapped.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.SpecificationInfo;

import java.util.List;

public class SpecificationAdapter extends RecyclerArrayAdapter<SpecificationInfo> {

    /**
     * Read in each row's setData, so a change shows only when rows are bound again.
     */
    public boolean isClose;

    public SpecificationAdapter(Context context, List<SpecificationInfo> list) {
        super(context, list);
    }

    /**
     * 设置规格删除按钮是否显示
     *
     * @param close
     */
    public void setClose(boolean close) {
        // No rows are redrawn here; the caller must refresh the list for the delete buttons to
        // appear or hide.
        isClose = close;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup view, int viewType) {
        return new SpecificationHolder(view, R.layout.item_shop_specification);
    }

    //保存规格价格
    public PriceOnClickListener priceOnClickListener;

    public void setPriceOnClickListener(PriceOnClickListener priceOnClickListener) {
        this.priceOnClickListener = priceOnClickListener;
    }

    //修改规格
    public ModificationOnClickListener modificationOnClickListener;

    public void setModificationOnClickListener(ModificationOnClickListener modificationOnClickListener) {
        this.modificationOnClickListener = modificationOnClickListener;
    }

    //删除规格
    public DelectOnClickListener delectOnClickListener;

    public void setDelectOnClickListener(DelectOnClickListener delectOnClickListener) {
        this.delectOnClickListener = delectOnClickListener;
    }


    public class SpecificationHolder extends BaseViewHolder<SpecificationInfo> implements TextWatcher, View.OnClickListener {

        /**
         * Position recorded at the last bind; the click callbacks report this value.
         */
        private int mPostion;

        public SpecificationHolder(ViewGroup view, int res) {
            super(view, res);
            EditText editText = (EditText) getView(R.id.specification_et);
            // The watcher is attached once per holder, so it stays on the EditText across every
            // item the holder later binds.
            editText.addTextChangedListener(this);
            getView(R.id.item_name_ll).setOnClickListener(this);
            getView(R.id.specification_delect).setOnClickListener(this);
        }

        @Override
        public void setData(SpecificationInfo data, int position) {
            super.setData(data, position);
            mPostion = position;

            // TextUtils.isEmpty treats both null and "" as empty, so either falls back to the
            // type.
            if (TextUtils.isEmpty(data.getSpecification_name())) {
                holder.setText(R.id.specification_name, data.getType());
            } else {
                holder.setText(R.id.specification_name, data.getSpecification_name());
            }

            // An empty or null price is displayed as "0".
            if (TextUtils.isEmpty(data.getPrice())) {
                holder.setText(R.id.specification_et, "0");
            } else {
                holder.setText(R.id.specification_et, data.getPrice());
            }

            if (isClose) {
                setVisible(R.id.specification_delect, View.VISIBLE);
            } else {
                setVisible(R.id.specification_delect, View.INVISIBLE);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            try {
                int adapterPosition = getAdapterPosition();
                // RecyclerView reports -1 when the holder has no position yet; the change is not
                // stored then.
                if (adapterPosition < 0) {
                    return;
                }
                // Reading mObjects by the live adapter position, not mPostion, writes the text
                // into the item the row now shows.
                SpecificationInfo specificationInfo = mObjects.get(adapterPosition);
                // A cleared field stores "0", so typing never leaves an empty price in the item.
                if (TextUtils.isEmpty(charSequence.toString())) {
                    specificationInfo.setPrice("0");
                } else {
                    specificationInfo.setPrice(charSequence.toString());
                }

                // The listener receives the stored value, e.g. "0" after the field is cleared; any
                // exception in this block, including one from a listener that was never set, is
                // swallowed by the catch.
                priceOnClickListener.PriceData(adapterPosition, specificationInfo.getPrice());
            } catch (Exception e) {

            }

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.specification_delect:
                    // Delete and edit report mPostion, the position from the last setData call.
                    delectOnClickListener.delectData(mPostion);
                    break;
                case R.id.item_name_ll:
                    modificationOnClickListener.ModificationData(mPostion);
                    break;
            }
        }
    }

    /**
     * 保存规格价格
     */
    public interface PriceOnClickListener {
        /**
         * Called on every text change with the row's position and its price string as stored.
         */
        void PriceData(int position, String price);
    }

    /**
     * 修改规格
     */
    public interface ModificationOnClickListener {
        void ModificationData(int position);
    }

    /**
     * 删除规格
     */
    public interface DelectOnClickListener {
        void delectData(int position);
    }


}

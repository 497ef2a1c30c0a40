/*
 * Lists the product specifications being edited, each with its name and an editable price. Each
 * holder registers itself once, in its constructor, as the price field's TextWatcher and as the
 * click listener for the name row and the delete button. Typing writes the price back into the
 * adapter's list item and reports it through PriceOnClickListener. Clicks report the bound
 * position through ModificationOnClickListener or DelectOnClickListener. The caller sets these
 * three listeners with the setters before the user can interact.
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

public class HostGoodsSizeAdapter extends RecyclerArrayAdapter<SpecificationInfo> {

    /**
     * 修改当前规格商品价格
     */
    public PriceOnClickListener priceOnClickListener;
    /**
     * 修改当前规格数据
     */
    public ModificationOnClickListener modificationOnClickListener;
    /**
     * 删除当前规格数据
     */
    public DelectOnClickListener delectOnClickListener;


    public HostGoodsSizeAdapter(Context context, List<SpecificationInfo> objects) {
        super(context, objects);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HostGoodsSizeHolder(parent, R.layout.item_shop_specification);
    }

    public class HostGoodsSizeHolder extends BaseViewHolder<SpecificationInfo>  implements TextWatcher, View.OnClickListener{
        /**
         * The position is recorded at bind time for clicks, while price edits use
         * getAdapterPosition instead.
         */
        private int mPostion;

        public HostGoodsSizeHolder(ViewGroup parent, int res) {
            super(parent, res);
            EditText editText = getView(R.id.specification_et);
            editText.addTextChangedListener(this);
            getView(R.id.item_name_ll).setOnClickListener(this);
            getView(R.id.specification_delect).setOnClickListener(this);
        }

        @Override
        public void setData(SpecificationInfo data, int position) {
            super.setData(data, position);
            mPostion = position;

            // An empty specification name falls back to the item's type text.
            if (TextUtils.isEmpty(data.getSpecification_name())){
                holder.setText(R.id.specification_name,data.getType());
            } else {
                holder.setText(R.id.specification_name, data.getSpecification_name());
            }

            // An empty price is displayed as "0" so the field is never blank after binding.
            if (TextUtils.isEmpty(data.getPrice())){
                holder.setText(R.id.specification_et,"0");
            } else {
                holder.setText(R.id.specification_et, data.getPrice());
            }
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any exception here, including a listener that was never set, is swallowed, so a
            // failed price update is silent.
            try {
                // A negative position (holder not attached to a position) is ignored.
                int postion = getAdapterPosition();
                if (postion < 0) {
                    return;
                }
                SpecificationInfo data = mObjects.get(postion);
                // Clearing the field stores and reports "0". For example, deleting "12" leaves the
                // price at "0" rather than an empty string.
                if (TextUtils.isEmpty(s.toString())){
                    data.setPrice("0");
                } else {
                    data.setPrice(s.toString());
                }

                priceOnClickListener.PriceData(postion,data.getPrice());


            } catch (Exception e) {
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void onClick(View v) {
            // Unlike the price callback, these calls are not guarded, so the matching listener
            // must be set before a click.
            switch (v.getId()) {
                case R.id.item_name_ll:
                    modificationOnClickListener.ModificationData(mPostion);
                    break;
                case R.id.specification_delect:
                    delectOnClickListener.delectData(mPostion);
                    break;
            }
        }
    }

    /**
     * Receives the list position and the new price text after every edit of a price field.
     */
    public interface PriceOnClickListener{
        void PriceData(int position, String price);
    }

    public void setPriceOnClickListener(PriceOnClickListener priceOnClickListener) {
        this.priceOnClickListener = priceOnClickListener;
    }

    public interface ModificationOnClickListener{
        void ModificationData(int position);
    }

    public void setModificationOnClickListener(ModificationOnClickListener listener) {
        this.modificationOnClickListener = listener;
    }

    public interface  DelectOnClickListener{
        void delectData(int position);
    }

    public void setDelectOnClickListener(DelectOnClickListener delectOnClickListener) {
        this.delectOnClickListener = delectOnClickListener;
    }
}

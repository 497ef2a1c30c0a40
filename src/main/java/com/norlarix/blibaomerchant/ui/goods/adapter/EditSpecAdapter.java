package com.norlarix.blibaomerchant.ui.goods.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.EditText;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.SpecificationListInfo;
import com.norlarix.blibaomerchant.utils.TextViewTextObservable;

import io.reactivex.functions.Consumer;

import java.util.List;

public class EditSpecAdapter extends RecyclerArrayAdapter<SpecificationListInfo.ListBean> {

    public EditSpecAdapter(Context context, List<SpecificationListInfo.ListBean> objects) {
        super(context, objects);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SpecificationManagementHolder(parent, R.layout.item_edit_spec_layout);
    }

    public class SpecificationManagementHolder extends BaseViewHolder<SpecificationListInfo.ListBean> {
        private EditText priceEt;
        int mPosition;

        public SpecificationManagementHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            priceEt = (EditText) getView(R.id.price_et);
            // Subscribed once per holder. Each change is stored at once on the item the holder
            // currently shows, so a save or a rebind right after typing keeps the edit. The first
            // value is skipped.
            new TextViewTextObservable(priceEt)
                    .skip(1)
                    .subscribe(new Consumer<CharSequence>() {
                        @Override
                        public void accept(CharSequence price) {
                            getAllData().get(mPosition).setGoods_spec_price(price.toString());
                        }
                    });
        }

        @Override
        public void setData(SpecificationListInfo.ListBean data, int pos) {
            // Updated before the price text is set, so the listener writes to the row now bound to
            // this holder.
            mPosition = pos;
            holder.setText(R.id.spec_name, data.getSpecification_name());
            // Filling the field here also changes its text, so the value passes through the
            // listener as well and is stored back on this row.
            holder.setText(R.id.price_et, data.getGoods_spec_price());
            setOnClickListener(R.id.del_spec_tv, this);
        }
    }
}

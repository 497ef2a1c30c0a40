/*
 * Edits a goods item's cooking options. Each row shows the option name, its surcharge type and,
 * for types other than the no-surcharge label, a price field whose edits are written straight into
 * the item's type bean. The holder keeps the position it last bound so the price subscription
 * updates the right item, and only the last row offers the button for adding another option.
 */
package com.norlarix.blibaomerchant.ui.goods.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.GoodsCookingInfo;
import com.norlarix.blibaomerchant.utils.TextViewTextObservable;

import io.reactivex.functions.Consumer;

import java.util.List;

public class EditCookingAdapter extends RecyclerArrayAdapter<GoodsCookingInfo.ListBean> {


    public EditCookingAdapter(Context context, List<GoodsCookingInfo.ListBean> objects) {
        super(context, objects);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SpecificationManagementHolder(parent, R.layout.item_edit_cooking_layout);
    }

    public class SpecificationManagementHolder extends BaseViewHolder<GoodsCookingInfo.ListBean> {
        private EditText priceEt;
        /**
         * Position of the item now shown. It is set in setData before the field is filled, and the
         * price subscription reads it.
         */
        int mPosition;

        public SpecificationManagementHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            priceEt = (EditText) getView(R.id.price_et);
            // Subscribed once per holder, not per bind. Each change is stored at once, and
            // skip(1) discards the first value that gets through.
            new TextViewTextObservable(priceEt)
                    .skip(1)
                    .subscribe(new Consumer<CharSequence>() {
                        @Override
                        public void accept(CharSequence price) {
                            // Rows without a type bean have nowhere to store a price, so their
                            // edits are dropped.
                            if (getAllData().get(mPosition).getTypeBean() != null) {
                                getAllData().get(mPosition).getTypeBean().setPrice(price.toString());
                            }
                        }
                    });
        }

        @Override
        public void setData(GoodsCookingInfo.ListBean data, int pos) {
            mPosition = pos;
            holder.setText(R.id.cooking_name, data.getName());
            setOnClickListener(R.id.del_spec_tv, this);
            // A missing type bean is treated as no surcharge: the price area is hidden and the
            // no-surcharge label is shown.
            if (data.getTypeBean() == null) {
                setVisible(R.id.yewu_layout, false);
                setText(R.id.type_tv, "不加价");
            } else {
                setText(R.id.type_tv, data.getTypeBean().getType_name());
                if (!data.getTypeBean().getType_name().equals("不加价")) {
                    setVisible(R.id.yewu_layout, true);
                } else {
                    setVisible(R.id.yewu_layout, false);
                }
                // A null or empty stored price clears the field, so a reused row does not show the
                // previous item's price.
                setText(R.id.price_et, !TextUtils.isEmpty(data.getTypeBean().getPrice()) ? data.getTypeBean().getPrice() : "");
            }
            setOnClickListener(R.id.type_layout, this);
            // Only the final row shows the add button: with three options, only position 2 does.
            if (pos == mObjects.size() - 1) {
                setVisible(R.id.add_attr_layout, true);
                setText(R.id.add_attr_tv, mContext.getResources().getString(R.string.add_cooking));
                setOnClickListener(R.id.add_attr_tv, this);
            } else {
                setVisible(R.id.add_attr_layout, false);
            }
        }
    }
}

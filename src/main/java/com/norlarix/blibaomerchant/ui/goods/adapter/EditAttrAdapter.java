/*
 * Lists a goods item's attribute values for editing, or an add prompt when there are none. Each
 * value row can show its parent attribute as a header with a single-choice marker, and carries
 * delete, default-choice and add controls whose clicks go to the holder.
 */
package com.norlarix.blibaomerchant.ui.goods.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.ProperManagerHostInfo;

import java.util.List;

/**
 * 编辑商品属性adapter
 */
public class EditAttrAdapter extends RecyclerArrayAdapter<ProperManagerHostInfo.ListBean.GoodsPropListBean> {


    public EditAttrAdapter(Context context, List<ProperManagerHostInfo.ListBean.GoodsPropListBean> objects) {
        super(context, objects);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 gives an attribute row, and any other type gives the add prompt.
        if (viewType == 1) {
            return new AttrHolder(parent, R.layout.item_edit_attr_layout);
        } else {
            return new AttrEmptyHolder(parent, R.layout.item_edit_add_attr_layout);
        }
    }

    @Override
    public int getViewType(int position) {
        // The type depends only on whether the list has entries, never on position, so either
        // every row is an attribute row or the empty prompt is used.
        if (mObjects != null && mObjects.size() > 0) {
            return 1;
        } else {
            return 0;
        }
    }

    public class AttrHolder extends BaseViewHolder<ProperManagerHostInfo.ListBean.GoodsPropListBean> {
        public AttrHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(ProperManagerHostInfo.ListBean.GoodsPropListBean data, int pos) {
            super.setData(data, pos);
            // Only rows flagged to show their root display the parent attribute header.
            setVisible(R.id.root_attr_layout, data.isShowRoot());
            // A nonzero radio flag appends the single-choice marker, so root Spice with flag 1
            // reads "Spice(单选)".
            String isRadio = data.getRootAttr().getProp_is_radio() == 0 ? "" : "(单选)";
            setText(R.id.attr_name_tv, data.getRootAttr().getName() + isRadio);
            setOnClickListener(R.id.del_attr_tv, this);
            setChecked(R.id.select_cb, data.isDefAttr());
            setText(R.id.attr_child_name_tv, data.getName());
            setOnClickListener(R.id.del_child_img, this);
            setOnClickListener(R.id.select_cb, this);
            // The add area is hidden on every value row, though its listener is still set.
            setVisible(R.id.add_attr_layout, false);
            setOnClickListener(R.id.add_attr_layout, this);
        }
    }

    public class AttrEmptyHolder extends BaseViewHolder {
        public AttrEmptyHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            // This holder has no data to bind, so its click listener is set once here.
            setOnClickListener(R.id.add_attr_layout, this);
        }
    }
}

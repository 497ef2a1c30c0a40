/*
 * Lists cooking options (GoodsCookingInfo.ListBean) with a per-row checkbox whose state lives in
 * each bean's check flag, not in the views. setShow switches every row between showing the
 * checkbox area and showing a right arrow. selectAll and unSelectAll set the flag on every item,
 * and getSelectList collects the checked beans. A checkbox change is written back to the bean at
 * the row's bound position and reported through OnCheckListener.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.GoodsCookingInfo;

import java.util.ArrayList;
import java.util.List;

public class CursinepracticeAdapter extends RecyclerArrayAdapter<GoodsCookingInfo.ListBean> {

    /**
     * When true, rows show the checkbox area and hide the arrow; changing it rebinds all rows
     * through notifyDataSetChanged.
     */
    private boolean isShow;
    private List<GoodsCookingInfo.ListBean> selectList = new ArrayList<>();
    private OnCheckListener onCheckListener;

    public CursinepracticeAdapter(Context context, List<GoodsCookingInfo.ListBean> dataList) {
        super(context, dataList);
    }

    public void setShow(boolean isShow) {
        this.isShow = isShow;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CursinepracticeHolder(parent, R.layout.item_goods_cooking);
    }

    public void selectAll() {
        updateCheck(true);
    }

    public void unSelectAll() {
        updateCheck(false);
    }

    private void updateCheck(boolean flag) {
        // Only the beans change here; the refresh that follows lets setData copy each flag into
        // its checkbox.
        for (GoodsCookingInfo.ListBean bean : mObjects) {
            bean.setCheck(flag);
        }
        notifyDataSetChanged();
    }

    //获取选中的项
    public List<GoodsCookingInfo.ListBean> getSelectList() {
        // The same list instance is cleared and refilled on every call, so a list returned earlier
        // changes too.
        selectList.clear();
        for (GoodsCookingInfo.ListBean bean : mObjects) {
            if (bean.isCheck()) {
                selectList.add(bean);
            }
        }
        return selectList;
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    public interface OnCheckListener {
        void onItemCheckChanged(boolean flag);
    }

    public class CursinepracticeHolder extends BaseViewHolder<GoodsCookingInfo.ListBean>
            implements CompoundButton.OnCheckedChangeListener {
        private int mPosition;

        public CursinepracticeHolder(ViewGroup parent, int res) {
            super(parent, res);
            // The listener is attached once per holder, and setData only moves mPosition, so the
            // callback writes to whichever bean was bound last.
            CheckBox checkBox = (CheckBox) getView(R.id.item_cooking_cb);
            checkBox.setOnCheckedChangeListener(this);
        }

        @Override
        public void setData(GoodsCookingInfo.ListBean bean, int position) {
            super.setData(bean, position);
            mPosition = position;
            holder.setText(R.id.goods_cooking_name, bean.getName());
            // The tag shows only for items whose store_id is above 0.
            holder.setVisible(R.id.tv_create_tag, bean.getStore_id() > 0);
            if (isShow) {
                holder.setVisible(R.id.item_cooking_ll, View.VISIBLE);
                holder.setVisible(R.id.iv_arrow_right, View.GONE);
            } else {
                holder.setVisible(R.id.item_cooking_ll, View.GONE);
                holder.setVisible(R.id.iv_arrow_right, View.VISIBLE);
            }
            // mPosition is set above before this, so a change callback raised while restoring the
            // state updates the newly bound bean, not the previous one.
            setChecked(R.id.item_cooking_cb, bean.isCheck());
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            mObjects.get(mPosition).setCheck(isChecked);
            onCheckListener.onItemCheckChanged(isChecked);
        }
    }
}

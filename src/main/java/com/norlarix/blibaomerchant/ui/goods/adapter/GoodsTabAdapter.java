/*
 * Binds sub-category tabs and marks the tab at the adapter's selectItem position as selected, so
 * its state-based styling applies.
 */
package com.norlarix.blibaomerchant.ui.goods.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsCategoryBean;

import java.util.List;

public class GoodsTabAdapter extends RecyclerArrayAdapter<GoodsCategoryBean.SubCategoryListBean> {
    /**
     * This is the selected tab position, starting at the first tab.
     */
    private int selectItem = 0;
    public GoodsTabAdapter(Context context, List<GoodsCategoryBean.SubCategoryListBean> objects) {
        super(context, objects);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsTabHolder(parent, R.layout.item_goods_tab);
    }

    /**
     * Rebinds all tabs so the previous selection is cleared and the new one is set.
     */
    public void setSelectItem(int selectItem){
        this.selectItem = selectItem;
        notifyDataSetChanged();
    }

    public class GoodsTabHolder extends BaseViewHolder<GoodsCategoryBean.SubCategoryListBean>{
        TextView subClsTv;
        public GoodsTabHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            subClsTv = (TextView) getView(R.id.item_tab_tv);
        }

        @Override
        public void setData(GoodsCategoryBean.SubCategoryListBean data, int position) {
            super.setData(data, position);
            subClsTv.setText(data.getName());
            // Selection is set or cleared on every bind, because a reused holder may still carry
            // the selected state of another position.
            if(position == selectItem){
                subClsTv.setSelected(true);
            }else{
                subClsTv.setSelected(false);
            }
        }
    }
}

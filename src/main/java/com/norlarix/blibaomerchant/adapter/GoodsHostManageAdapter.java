/*
 * Feeds a RecyclerView of goods categories and highlights the one row whose position equals
 * selectItem. Each holder writes the GoodsCategoryBean name, then sets the frame visibility and
 * colors from that comparison. setSelectItem only stores the index, so the caller must refresh the
 * list before the new highlight shows.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsCategoryBean;

import java.util.List;

/**
 * 商品管理 适配器
 */

public class GoodsHostManageAdapter extends RecyclerArrayAdapter<GoodsCategoryBean> {

    /**
     * Position of the highlighted row. It starts at 0, so the first category shows as selected
     * until setSelectItem is called.
     */
    private int selectItem =0;

    public GoodsHostManageAdapter(Context context, List<GoodsCategoryBean> list) {
        super(context, list);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same classify_item layout, whatever the viewType.
        return  new GoodsHostManageHolder(parent, R.layout.classify_item);
    }

    public void setSelectItem(int selectItem){
        this.selectItem=selectItem;
    }

    public class GoodsHostManageHolder extends BaseViewHolder<GoodsCategoryBean>{

        public GoodsHostManageHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(GoodsCategoryBean data, int pos) {
            super.setData(data, pos);
            // The selected row shows the frame, a white background and list_item_text colored
            // text. Every other row hides the frame and uses the listView_back background with
            // black text. Both branches set all three, so a recycled view never keeps an old
            // highlight.
            if(pos==selectItem){
                holder.setVisible(R.id.item_frame,View.VISIBLE);
                holder.setBackgroundColor(R.id.item_name,getContext().getResources().getColor(R.color.white));
                holder.setTextColor(R.id.item_name,getContext().getResources().getColor(R.color.list_item_text));
            }else{//没选中
                holder.setVisible(R.id.item_frame,View.GONE);
                holder.setBackgroundColor(R.id.item_name,getContext().getResources().getColor(R.color.listView_back));
                holder.setTextColor(R.id.item_name,getContext().getResources().getColor(R.color.black));
            }
            holder.setText(R.id.item_name,data.getName());

        }
    }
}

/*
 * Binds category rows for a side list. Each row shows the category name, optionally followed by
 * its bound goods count in brackets, a badge for the chosen count, and a highlight when it is at
 * the selected position. Both the selection and the count display mode are adapter state that is
 * read on every bind.
 */
package com.norlarix.blibaomerchant.ui.goods.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsCategoryBean;

import java.util.List;

public class GoodsResClsAdapter extends RecyclerArrayAdapter<GoodsCategoryBean> {
    /**
     * This is the position of the highlighted row, so the first row starts out selected.
     */
    private int selectItem = 0;
    //是否在分类名后显示绑定商品数量
    private boolean adapterTag = true;
    public GoodsResClsAdapter(Context context, List<GoodsCategoryBean> objects) {
        super(context, objects);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsResClsHolder(parent, R.layout.item_goods_res_cls);
    }

    /**
     * Rebinds every row, because both the old and the new selected rows must update.
     */
    public void setSelectItem(int selectItem){
        this.selectItem = selectItem;
        notifyDataSetChanged();
    }

    /**
     * Triggers no refresh, so the new mode appears as rows are next bound.
     */
    public void setAdapterTag(boolean tag){
        adapterTag=tag;
    }

    public class GoodsResClsHolder extends BaseViewHolder<GoodsCategoryBean>{
        TextView resClsTv;
        TextView chooseCount;
        public GoodsResClsHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            resClsTv = (TextView) getView(R.id.res_cls_tv);
            chooseCount = (TextView) getView(R.id.choose_goods_type_count);
        }

        @Override
        public void setData(GoodsCategoryBean data, int position) {
            super.setData(data, position);

            if(adapterTag){
                // With the tag on, a category named Drinks with 4 bound goods shows as Drinks(4).
                resClsTv.setText(data.getName()+"("+data.getBind_goods_num()+")");
            }else{
                resClsTv.setText(data.getName());
            }

            // A chosen count of 0 hides the badge; any other value is shown as its number.
            if(data.getChooseCount()==0){
                chooseCount.setVisibility(View.GONE);
            }else{
                chooseCount.setVisibility(View.VISIBLE);
                chooseCount.setText(data.getChooseCount()+"");
            }

            // The selected row sets the selected state on the item and its text, shows flag_view
            // and bolds the name. The else branch undoes each of these because a reused holder may
            // have been the selected row before.
            if(position == selectItem){
                itemView.setSelected(true);
                resClsTv.setSelected(true);
                setVisible(R.id.flag_view,true);
                setTypeface(R.id.res_cls_tv, Typeface.defaultFromStyle(Typeface.BOLD));

            }else{
                itemView.setSelected(false);
                resClsTv.setSelected(false);
                setVisible(R.id.flag_view,false);

                setTypeface(R.id.res_cls_tv, Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }


}

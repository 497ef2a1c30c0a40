/*
 * Lists StoreManage.ListBean shops with a checkbox each. Selection is kept in each bean's check
 * flag, not in the adapter. Every selection query rebuilds the checked list from getAllData.
 * selectAll and unSelectAll set every flag in mObjects and redraw.
 */
package com.norlarix.blibaomerchant.ui.hoststore.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.StoreManage;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择子店铺的列表适配器
 */

public class SelectSubShopAdapter extends RecyclerArrayAdapter<StoreManage.ListBean>{

    public SelectSubShopAdapter(Context context, List<StoreManage.ListBean> objects) {
        super(context, objects);
    }

    /**
     * Builds a fresh filtered list on each call, so each count costs a full scan.
     */
    public int getSelectCount(){
        return getSelectList().size();
    }

    /**
     * Joins checked nicknames with commas and no trailing comma, e.g. "A,B,C", and gives an empty
     * string when nothing is checked. The count and list are recomputed on every loop step, so the
     * cost grows with the square of the shop count.
     */
    public String getSelectNames(){
        StringBuilder selectNames=new StringBuilder();
        for(int i=0;i<getSelectCount();i++){
            if(i == getSelectCount()-1){
                selectNames.append(getSelectList().get(i).nick);
            }else{
                selectNames.append(getSelectList().get(i).nick +",");
            }
        }
        return selectNames.toString();
    }

    /**
     * Same joining for ids, e.g. ids 3 and 7 give "3,7".
     */
    public String getSelectIds(){
        StringBuilder selectIds=new StringBuilder();
        for(int i=0;i<getSelectCount();i++){
            if(i == getSelectCount()-1){
                selectIds.append(getSelectList().get(i).id);
            }else{
                selectIds.append(getSelectList().get(i).id +",");
            }
        }
        return selectIds.toString();
    }

    /**
     * Keeps the adapter's item order; the order in which shops were checked is not tracked.
     */
    public List<StoreManage.ListBean> getSelectList(){
        List<StoreManage.ListBean> list = new ArrayList<>();
        List<StoreManage.ListBean> dataList = getAllData();
        for (StoreManage.ListBean bean : dataList) {
            if(bean.check){
                list.add(bean);
            }
        }
        return list;
    }

    public void unSelectAll(){
        updateCheck(false);
    }

    public void selectAll(){
        updateCheck(true);
    }

    /**
     * Writes the flag straight into the listed beans, then fully redraws so every checkbox
     * matches.
     */
    private void updateCheck(boolean check){
        for (StoreManage.ListBean bean : this.mObjects) {
            bean.check = check;
        }
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectSubShopHolder(parent, R.layout.item_select_sub_shop_layout);
    }

    public class SelectSubShopHolder extends BaseViewHolder<StoreManage.ListBean> {

        public SelectSubShopHolder(ViewGroup parent, int resId) {
            super(parent, resId);
        }
        @Override
        public void setData(StoreManage.ListBean o, int position) {
            super.setData(o, position);
            setText(R.id.shop_name_tv,o.nick);
            // The checkbox is set in both cases because a recycled view would otherwise keep the
            // previous item's state.
            if(o.check){
                setChecked(R.id.check_box,true);
            }else{
                setChecked(R.id.check_box,false);
            }

        }
    }

}

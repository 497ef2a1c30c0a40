/*
 * Shows a flat list that mixes attribute groups (ListBean rows) and their values
 * (GoodsPropListBean rows), each with a checkbox, and reads back which rows are ticked.
 * getViewType picks ROOT_ITEM or CHILD_ITEM from the item's class, and OnCreateViewHolder turns
 * that code into the matching holder. Each holder draws a name and a check state. The selection
 * getters walk mObjects in list order and only read the check flags; nothing here changes them.
 */
package com.norlarix.blibaomerchant.ui.goods.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.ProperManagerHostInfo;
import com.norlarix.blibaomerchant.ui.goods.bean.AttrBean;

import java.util.ArrayList;
import java.util.List;

public class AttrAdapter extends RecyclerArrayAdapter {

    /**
     * View-type codes returned by getViewType and consumed by OnCreateViewHolder; any code other
     * than ROOT_ITEM falls through to the child layout.
     */
    public static final int ROOT_ITEM = 0;
    public static final int CHILD_ITEM = 1;

    public AttrAdapter(Context context, List<? extends AttrBean> objects) {
        super(context, objects);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == ROOT_ITEM){
            return new AttrRootHolder(parent,R.layout.item_root_arrt);
        }else {
            return new AttrChildHolder(parent,R.layout.item_child_arrt);
        }
    }

    /**
     * 获取所有选中的
     * @return
     */
    public List<AttrBean> getAllSelectList(){
        List<AttrBean> selectList = new ArrayList<>();
        // A null backing list yields an empty result instead of failing in the loop.
        if(mObjects == null) return selectList;

        for (Object bean : mObjects) {
            if(bean instanceof ProperManagerHostInfo.ListBean){
                ProperManagerHostInfo.ListBean goodsBean = (ProperManagerHostInfo.ListBean) bean;
                if(goodsBean.isCheck()){
                    selectList.add(goodsBean);
                }
            }else {
                // Any item that is not a ListBean is cast to GoodsPropListBean, so the list must
                // hold only these two types or this cast throws.
                ProperManagerHostInfo.ListBean.GoodsPropListBean goodsBean = (ProperManagerHostInfo.ListBean.GoodsPropListBean) bean;
                if(goodsBean.isCheck()){
                    selectList.add(goodsBean);
                }
            }
        }
        return selectList;
    }
    /**
     * 获取子类的选中
     * @return
     */
    public List<ProperManagerHostInfo.ListBean.GoodsPropListBean> getSelectList(){
        // Group rows are skipped even when ticked, e.g. [group✓, valueA✓, valueB] gives [valueA].
        List<ProperManagerHostInfo.ListBean.GoodsPropListBean> sonSelectList = new ArrayList<>();
        for (Object bean : mObjects) {
            if(bean instanceof ProperManagerHostInfo.ListBean){
                continue;
            }else {
                ProperManagerHostInfo.ListBean.GoodsPropListBean goodsBean = (ProperManagerHostInfo.ListBean.GoodsPropListBean) bean;
                if(goodsBean.isCheck()){
                    sonSelectList.add(goodsBean);
                }
            }
        }
        return sonSelectList;
    }

    public class AttrChildHolder extends BaseViewHolder<ProperManagerHostInfo.ListBean.GoodsPropListBean>{

        public AttrChildHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(ProperManagerHostInfo.ListBean.GoodsPropListBean item, int pos) {
            super.setData(item, pos);
            setChecked(R.id.select_cb,item.isCheck());
            setText(R.id.attr_child_name_tv,item.getName());
        }
    }
    public class AttrRootHolder extends BaseViewHolder<ProperManagerHostInfo.ListBean>{

        public AttrRootHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(ProperManagerHostInfo.ListBean item, int pos) {
            super.setData(item, pos);
            setChecked(R.id.select_cb,item.isCheck());
            setText(R.id.attr_name_tv,item.getName());
        }
    }

    @Override
    public int getViewType(int position) {
        // The item's class alone decides the row type: a ListBean gives ROOT_ITEM, and anything
        // else gives CHILD_ITEM.
        return mObjects.get(position) instanceof ProperManagerHostInfo.ListBean ? ROOT_ITEM : CHILD_ITEM;
    }
}

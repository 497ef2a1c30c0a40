/*
 * Lists attributes to push to stores as checkable rows and reports which ones are ticked. Each
 * AttrBean carries a name, an integer code and a checked flag. The holder draws the name and the
 * flag, getSelect filters on the flag, and getSelectIds maps that selection to codes. selectAll
 * and unSelectAll rewrite every flag and then redraw.
 */
package com.norlarix.blibaomerchant.ui.goods.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 差量属性下发到店铺
 */
public class AttrToStoreAdapter extends RecyclerArrayAdapter<AttrToStoreAdapter.AttrBean>{
    public AttrToStoreAdapter(Context context, List<AttrBean> objects) {
        super(context, objects);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int res) {
        return new CheckShopHolder(parent,R.layout.item_select_attr);
    }

    public class CheckShopHolder extends BaseViewHolder<AttrBean>{

        public CheckShopHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(AttrBean item, int pos) {
            super.setData(item, pos);
            holder.setText(R.id.item_attr_name,item.getName());
            setChecked(R.id.check_box,item.isChecked());
        }
    }

    public List<AttrBean> getSelect(){
        List<AttrBean> selectList = new ArrayList<>();
        // Keeps list order; an empty list gives an empty result.
        for (AttrBean dataBean:mObjects){
            if(dataBean.isChecked()){
                selectList.add(dataBean);
            }
        }
        return selectList;
    }

    /**
     * Codes come from getSelect, so they follow the order of the checked rows, e.g. rows (A,3,✓),
     * (B,5), (C,7,✓) give [3, 7].
     */
    public List<Integer> getSelectIds(){
        List<Integer> selectList = new ArrayList<>();
        for (AttrBean dataBean : getSelect()){
            selectList.add(dataBean.getCode());
        }
        return selectList;
    }

    /**
     * 是否全选了
     * @return
     */
    public boolean isAllSelect(){
        // Compares the number of checked rows with the total; an empty list counts as all selected
        // because 0 equals 0.
        return getSelect().size()==mObjects.size();
    }
    public void selectAll(){
        updateCheck(true);
    }

    public void unSelectAll(){
        updateCheck(false);
    }

    private void updateCheck(boolean isCheck){
        for (AttrBean dataBean:mObjects){
            dataBean.setChecked(isCheck);
        }
        // The flags are changed on the beans directly, so a full redraw is needed for the
        // checkboxes to show the new state.
        notifyDataSetChanged();
    }
    /**
     * This is an inner, non-static class, so creating one needs an adapter instance, which is what
     * getAttrBean supplies; checked starts false.
     */
    public class AttrBean{
        private String name;
        private Integer code;
        private boolean checked;
        public AttrBean(String name, Integer code) {
            this.name = name;
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getCode() {
            return code;
        }

        public void setCode(Integer code) {
            this.code = code;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    public AttrToStoreAdapter.AttrBean getAttrBean(String name, Integer code){
        return new AttrToStoreAdapter.AttrBean(name,code);
    }
}

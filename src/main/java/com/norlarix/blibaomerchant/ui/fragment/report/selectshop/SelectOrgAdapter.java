/*
 * Lists one level of organization nodes as checkboxes, keeping only nodes whose code is non-empty.
 * Tapping a row toggles its box and replaces the list with that node's children. It then calls
 * onItemClick, which is empty here and which SelectOrgActivity overrides to update its
 * breadcrumbs.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.selectshop;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.MutiSelectedAdapter;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SelectOrgAdapter extends RecyclerView.Adapter<BaseViewHolder<MutiSelectedAdapter.ISelect>>{
    /**
     * Owned by the adapter. addAll copies entries into it, so later changes to the caller's list
     * are not seen.
     */
    private final List<MutiSelectedAdapter.ISelect> list=new ArrayList<>();
    public SelectOrgAdapter(List<MutiSelectedAdapter.ISelect> org){
        addAll(org);
    }
    /**
     * Clears before filling, so null input leaves the adapter empty. For example, children [X(code
     * "1"), Y(code "")] keep only X.
     */
    private void addAll(List<MutiSelectedAdapter.ISelect> list){
        if(this.list.size()!=0){
            this.list.clear();
        }
        if(list!=null){
            for (MutiSelectedAdapter.ISelect select : list) {
                if (!TextUtils.isEmpty((String) select.getCode())) {
                    this.list.add(select);
                }
            }
        }
    }
    public void refresh(List<MutiSelectedAdapter.ISelect> list){
        addAll(list);
        // The whole level is replaced, so every row is redrawn.
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder<MutiSelectedAdapter.ISelect> onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TitleHolder(viewGroup,R.layout.item_shop_select_title);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<MutiSelectedAdapter.ISelect> baseViewHolder, int i) {
        MutiSelectedAdapter.ISelect select=list.get(i);
        baseViewHolder.setData(select,i);
    }

    @Override
    public int getItemCount() {
        return list==null? 0:list.size();
    }

    private class TitleHolder extends BaseViewHolder<MutiSelectedAdapter.ISelect>{
        private CheckBox chb;
        public TitleHolder(ViewGroup parent, int layout) {
            super(parent, layout);
            chb=(CheckBox)itemView.findViewById(R.id.chb_all);
            itemView.findViewById(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chb.setChecked(!chb.isChecked());
                    // The position is read before refresh, because refresh replaces the list
                    // contents the position refers to.
                    MutiSelectedAdapter.ISelect select=list.get(getLayoutPosition());
                    refresh((List<MutiSelectedAdapter.ISelect>) select.getChildren());
                    // The checked state passed on is the one just toggled above. By this point the
                    // list already shows the tapped node's children.
                    onItemClick(select,chb.isChecked());
                }
            });
        }
        @Override
        public void setData(MutiSelectedAdapter.ISelect data, int position) {
            super.setData(data,position);
            chb.setText(data.getName());
            // Each bind resets the box from the node's isSelected, so a recycled holder never
            // carries over another node's state.
            chb.setChecked(data.isSelected());
        }
    }
    /**
     * Default hook that does nothing. Subclasses override it to react after the list has moved to
     * the tapped node's children.
     */
    protected void onItemClick(MutiSelectedAdapter.ISelect c,boolean chk){

    }
}

/*
 * Shows root tags, each row holding a nested grid of child tags driven by its own TagChildAdapter.
 * Binding a root tag hands its children to that inner adapter. Tapping a child clears the selected
 * flag on every child of every root tag, marks the tapped one and refreshes both adapters, so
 * after a tap only the tapped child is selected across all groups.
 */
package com.norlarix.blibaomerchant.ui.goods.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.ui.goods.bean.TagBean;

import java.util.List;

public class TagAdapter extends RecyclerArrayAdapter<TagBean> {
    public TagAdapter(Context context, List<TagBean> mObjects) {
        super(context, mObjects);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int position) {
        return new TagHolder(parent, R.layout.item_tag_layout);
    }

    public class TagHolder extends BaseViewHolder<TagBean> {
        private RecyclerView recyclerView;
        /**
         * Each holder creates its inner adapter once and reuses it as the holder is rebound with
         * other child lists.
         */
        private TagChildAdapter adapter;

        public TagHolder(ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);
            recyclerView = getView(R.id.child_recycler);
            adapter = new TagChildAdapter(mContext, null);
            adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int viewType, Object data, int position) {
                    List<TagBean> tagBeans = getAllData();
                    for (int i = 0; i < tagBeans.size(); i++) {
                        List<TagBean> childs = tagBeans.get(i).getChild();
                        // root tags without children have nothing to clear
                        if (childs == null) {
                            continue;
                        }
                        for (TagBean childBean : childs) {
                            childBean.setSelected(false);
                        }
                    }
                    ((TagBean) data).setSelected(true);
                    // The outer refresh rebinds every row so other groups' grids drop their old
                    // highlight; the inner refresh redraws this holder's grid.
                    notifyDataSetChanged();
                    adapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public void setData(TagBean data, int position) {
            super.setData(data, position);
            setText(R.id.root_tag_tv, data.getName());

            if (data.getChild() != null && !data.getChild().isEmpty()) {
                adapter.setmObjects(data.getChild());
                // The span count equals the number of children, so all children sit in one row;
                // three children give three columns.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, data.getChild().size()));
            } else {
                // A root tag without children gets an empty inner adapter, so a recycled holder
                // doesn't show the previous tag's children.
                adapter.setmObjects(null);
            }
            recyclerView.setAdapter(adapter);
        }
    }
}

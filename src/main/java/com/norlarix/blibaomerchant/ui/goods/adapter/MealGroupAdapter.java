/*
 * Binds meal groups, each with its name and a nested vertical list of its suit options. A tap on
 * an option's arrow forwards the option's id to the MealGroupListener given through
 * setDetailListener. A tap elsewhere on an option flips its checked flag in place.
 */
package com.norlarix.blibaomerchant.ui.goods.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.ui.goods.bean.MealGroupBean;
import com.norlarix.blibaomerchant.ui.goods.widget.MealGroupListener;

import java.util.List;

public class MealGroupAdapter extends RecyclerArrayAdapter<MealGroupBean> {

    /**
     * This must be set before any arrow tap, because the nested list's click handler calls it
     * directly.
     */
    private MealGroupListener myListener;
    private Context myContext;
    public void setDetailListener(MealGroupListener listener){
        myListener=listener;
    }
    public MealGroupAdapter(Context context, List<MealGroupBean> objects) {
        super(context, objects);
        myContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DataHolder(parent, R.layout.item_meal_group);
    }

    public class DataHolder extends BaseViewHolder<MealGroupBean> {
        public DataHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(MealGroupBean data, int position) {
            super.setData(data, position);
            holder.setText(R.id.tv_meal_group_name, data.getName());
            RecyclerView mRecycleView = (RecyclerView) getView(R.id.item_recycle_view);
            // Each bind builds a fresh adapter and layout manager over this group's
            // suit_group_list, so the nested list shows the group that is bound now.
            final MealGroupItemAdapter mealGroupItemAdapter = new MealGroupItemAdapter(myContext,data.getSuit_group_list());
            mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecycleView.setAdapter(mealGroupItemAdapter);

            mealGroupItemAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int viewType, Object data, int position) {
                    MealGroupBean.SuitGroupListBean bean= (MealGroupBean.SuitGroupListBean) data;
                    if(view.getId()==R.id.iv_right_arrow){
                        // The option id is passed as a string; for example, id 17 becomes 17.
                        myListener.OnMealItemClick(bean.getId()+"");
                    }else {
                        // Flips the checked flag on the bean, then redraws the whole nested list
                        // so the change shows.
                        bean.setChecked(!bean.isChecked());
                        mealGroupItemAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }
}

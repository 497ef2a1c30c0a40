/*
 * Lists promotion property classes in a RecyclerView. Each row is built from item_property_class
 * through NewClassHolder. A row whose type is "1" always shows the first check mark. Other rows
 * show the second mark only while their check flag is true.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.GoodsPropClass;

import java.util.List;

public class NewClassAdapter extends RecyclerArrayAdapter<GoodsPropClass.PromotionClassListBean> {

    public NewClassAdapter(Context context, List<GoodsPropClass.PromotionClassListBean> data) {
        super(context, data);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type maps to the same holder and layout.
        return new NewClassHolder(parent, R.layout.item_property_class);
    }



    /**
     * Binds one bean's name and check-mark state into a row.
     */
    public class NewClassHolder extends BaseViewHolder<GoodsPropClass.PromotionClassListBean> {

        public NewClassHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(GoodsPropClass.PromotionClassListBean bean, int position) {
            super.setData(bean, position);
            holder.setText(R.id.item_class_name, bean.getName());
            // Each bind sets the visibility of both marks, because holders are reused across rows.
            // Type "1" ignores the check flag. getType must be non-null, because equals is called
            // on it.
            if(bean.getType().equals("1")){

                setVisible(R.id.item_check_one, View.VISIBLE);
                setVisible(R.id.item_check_two, View.GONE);
            }else{
                setVisible(R.id.item_check_one, View.GONE);
                if(bean.getCheck()){
                    setVisible(R.id.item_check_two, View.VISIBLE);
                }else{
                    setVisible(R.id.item_check_two, View.GONE);
                }

            }
        }
    }

}

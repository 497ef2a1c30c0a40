/*
 * Binds each GoodsGroupList menu into one row of a batch-management list: OnCreateViewHolder
 * inflates item_batch_manager_menu, and the inner holder's setData fills that row from the bean.
 * Rows are reused, so setData sets or resets every view whose content depends on the bean. That
 * includes the type labels, which are rebuilt from nothing on every bind. The row text is built
 * from the bean's dates, times, week name, owner and machine list.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu.batch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.GoodsGroupList;
import com.norlarix.blibaomerchant.entity.MachineBean;

import java.util.List;

public class BatchManagerMenuAdapter extends RecyclerArrayAdapter<GoodsGroupList> {


    public BatchManagerMenuAdapter(Context context, List<GoodsGroupList> obj) {
        super(context, obj);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyBatchMangerMenuViewHolder(parent,R.layout.item_batch_manager_menu);
    }

    class MyBatchMangerMenuViewHolder extends BaseViewHolder<GoodsGroupList>{

        public MyBatchMangerMenuViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(GoodsGroupList bean, int position) {
            super.setData(bean, position);
            // The checkbox mirrors bean.isCheck() on every bind, so a reused row never keeps the
            // previous bean's tick.
            holder.setChecked(R.id.cb_select,bean.isCheck());
            // Only the row at position 0 shows the view with id view; every other position sets it
            // to GONE.
            if(position == 0){
                holder.setVisible(R.id.view,View.VISIBLE);
            }else {
                holder.setVisible(R.id.view,View.GONE);
            }

            holder.setVisible(R.id.iv_default_label,bean.getIs_default()==1?View.VISIBLE:View.GONE);

            // Status 0, 1 and 2 each pick their own state icon; no other value sets an image here.
            if (bean.getStatus() == 0) {
                holder.setImageResource(R.id.iv_state, R.mipmap.icon_menu_open);
            } else if (bean.getStatus() == 1) {
                holder.setImageResource(R.id.iv_state, R.mipmap.icon_menu_stop);
            } else if (bean.getStatus() == 2) {
                holder.setImageResource(R.id.iv_state, R.mipmap.icon_menu_take_effect);
            }

            LinearLayout ll_content = (LinearLayout) getView(R.id.ll_content);
            // A reused row still holds the labels of the bean it showed last, so they are cleared
            // before new ones are added. One item_menu_type_tv is inflated per GroupTypeListBean,
            // in list order.
            ll_content.removeAllViews();
            List<GoodsGroupList.GroupTypeListBean> types = bean.getGroup_type_list();
            if (types != null) {
                for (GoodsGroupList.GroupTypeListBean type : types) {
                    // inflate unattached so each label is set on its own view
                    View view1 = LayoutInflater.from(mContext).inflate(R.layout.item_menu_type_tv, ll_content, false);
                    TextView textView = (TextView) view1.findViewById(R.id.tv_menu_type);
                    textView.setText(type.getGroup_type_label());
                    ll_content.addView(view1);
                }
            }

            holder.setText(R.id.tv_menu_title, bean.getGoods_group_name());

            // When the end date equals this fixed string, the row uses the weekly-repeat wording
            // and hides tv_time. If the time window also runs from 00:00 to 23:59, the row shows
            // the permanent-validity text instead. Only the first five characters of each time are
            // shown, so "08:30:00" becomes "08:30".
            if ("2999-01-01".equals(bean.getEnd_date())) {
                if ("00:00".equals(bean.getStart_time().substring(0, 5)) && "23:59".equals(bean.getEnd_time().substring(0, 5))) {
                    holder.setText(R.id.tv_date, "生效时间：永久有效");
                } else {
                    holder.setText(R.id.tv_date, "生效时间：每" + bean.getWeekName() + "的" + bean.getStart_time().substring(0, 5) + "~" + bean.getEnd_time().substring(0, 5));
                }
                holder.setVisible(R.id.tv_time, View.GONE);
            } else {
                holder.setVisible(R.id.tv_time, View.VISIBLE);
                holder.setText(R.id.tv_date, "生效时间：" + bean.getStart_date() + "~" + bean.getEnd_date());
                holder.setText(R.id.tv_time, "每" + bean.getWeekName() + "的" + bean.getStart_time().substring(0, 5) + "~" + bean.getEnd_time().substring(0, 5));
            }

            // A store_id of 0 selects the group-template label; any other value selects the
            // store-created label.
            holder.setText(R.id.tv_belong, "归        属：" + (bean.getStore_id() == 0 ? "集团模板" : "店铺自建"));
            String machineName = "";
            List<MachineBean.ListBean> machineBeans = bean.getMachine_list();
            if (machineBeans != null) {
                // Names are joined with "、", and the last name also carries the total count. For
                // example, names A, B and C give "A、B、C等3台机器". A null or empty list leaves nothing
                // after the colon.
                for (int i = 0; i < machineBeans.size(); i++) {
                    if (i == machineBeans.size() - 1) {
                        machineName = machineName + machineBeans.get(i).getName() + "等" + machineBeans.size() + "台机器";
                    } else {
                        machineName = machineName + machineBeans.get(i).getName() + "、";
                    }
                }
            }
            holder.setText(R.id.tv_machine, "售卖机器：" + machineName);
        }
    }
}

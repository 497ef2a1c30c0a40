/*
 * Lists the menus that conflict with the one being saved, one row each, on top of the project's
 * array-backed recycler adapter. The holder numbers the rows from one and chooses the date and
 * time lines from each menu's end date and times.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu.add;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.GoodsMenuConflictInfo;

import java.util.List;

public class AddMenuConflictAdapter extends RecyclerArrayAdapter<GoodsMenuConflictInfo.GoodsGroupListBean> {

    public AddMenuConflictAdapter(Context mContext, List<GoodsMenuConflictInfo.GoodsGroupListBean> mObjects) {
        super(mContext, mObjects);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same item layout, whatever the viewType is.
        return new AddMenuConflictHolder(parent, R.layout.item_add_menu_conflict);
    }

    class AddMenuConflictHolder extends BaseViewHolder<GoodsMenuConflictInfo.GoodsGroupListBean> {

        public AddMenuConflictHolder(ViewGroup parent, int res) {
            super(parent, res);

        }

        @Override
        public void setData(GoodsMenuConflictInfo.GoodsGroupListBean data, int position) {
            super.setData(data, position);
            // Rows are numbered from one, e.g. position 0 shows "1.Name".
            setText(R.id.tv_menu_name, (position + 1) + "." + data.getGoods_group_name());
            // With the 2999-01-01 end date, the time line is hidden. The date line shows "永久有效"
            // when the times span 00:00 to 23:59, and otherwise the weekday and time window.
            if ("2999-01-01".equals(data.getEnd_date())) {
                if ("00:00".equals(data.getStart_time().substring(0, 5)) &&
                        "23:59".equals(data.getEnd_time().substring(0, 5))) {
                    setText(R.id.tv_date, "生效日期：永久有效");
                } else {
                    setText(R.id.tv_date, "生效日期：每" + data.getWeekName() + "的" +
                            data.getStart_time().substring(0, 5) + "~" +
                            data.getEnd_time().substring(0, 5));
                }
                setVisible(R.id.tv_time, View.GONE);
            } else {
                // The time line is made visible again because holders are reused; the date line
                // shows the range and the time line shows the weekday and time window.
                setVisible(R.id.tv_time, View.VISIBLE);
                setText(R.id.tv_date, "生效日期：" + data.getStart_date() + "~" +
                        data.getEnd_date());
                setText(R.id.tv_time, "每" + data.getWeekName() + "的" +
                        data.getStart_time().substring(0, 5) + "~" +
                        data.getEnd_time().substring(0, 5));
            }
        }
    }

}

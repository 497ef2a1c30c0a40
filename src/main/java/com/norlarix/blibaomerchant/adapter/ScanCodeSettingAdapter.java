/*
 * Lists scan-code settings as rows showing a name, a description and a switch that is on when
 * status is 1. refresh copies a saved status array onto the beans in order, and refreshBean
 * redraws a single bean's row. A row tap is passed to onClickBean, which is empty here and can be
 * overridden by a subclass. The click listener reads datas at tap time, so it uses the current
 * list.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;

import java.util.List;

public class ScanCodeSettingAdapter extends RecyclerView.Adapter<ScanCodeSettingAdapter.SettingHolder> {
    private Context context;
    private List<CodingSettingBean> datas;

    public ScanCodeSettingAdapter(Context context, List<CodingSettingBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public SettingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SettingHolder(parent, R.layout.item_scan_code_setting);
    }

    @Override
    public void onBindViewHolder(SettingHolder holder, int position) {
        holder.setData(datas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Applied only when there is exactly one status per bean, matched by index. For example, 3
     * beans and {1,0,1} turn the first and third switches on, while an array of length 2 is
     * ignored without error.
     */
    public void refresh(int[] savedStatus) {
        if (savedStatus != null && savedStatus.length == datas.size()) {
            int length = savedStatus.length;
            for (int i = 0; i < length; i++) {
                datas.get(i).status = savedStatus[i];
            }
            notifyDataSetChanged();
        }
    }

    public void refreshBean(CodingSettingBean bean) {
        // indexOf relies on equals, which the bean does not override, so the same instance held in
        // datas must be passed; otherwise nothing is redrawn.
        int position = datas.indexOf(bean);
        if (position != -1) {
            notifyItemChanged(position);
        }
    }

    protected void onClickBean(CodingSettingBean bean) {

    }

    public static class CodingSettingBean {
        public String name;
        public String desc;
        public String code;
        public int status;

        public CodingSettingBean(String name, String desc, String code) {
            this.name = name;
            this.desc = desc;
            this.code = code;
        }
    }

    public class SettingHolder extends BaseViewHolder<CodingSettingBean> {
        public SettingHolder(ViewGroup parent, int res) {
            super(parent, res);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when clicked rather than captured at creation, because
                    // the holder is rebound to other rows.
                    int position = SettingHolder.this.getLayoutPosition();
                    CodingSettingBean bean = datas.get(position);
                    onClickBean(bean);
                }
            });


        }


        @Override
        public void setData(CodingSettingBean data, int position) {
            setText(R.id.tv_name, data.name);
            setText(R.id.tv_desc, data.desc);
            ((Switch) getView(R.id.sw)).setChecked(data.status == 1);
        }
    }
}

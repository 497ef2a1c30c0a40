/*
 * Shows menu templates in a RecyclerView, one item_menu_template row per GoodsGroupList entry.
 * onBindViewHolder fills each row from its item: status icon, type labels, validity text,
 * ownership, machine summary and the action text on mTvMore. Tapping the detail text opens
 * MenuDetailActivity and tapping the row root opens MenuGoodsActivity. Taps on mTvMore go to the
 * OnMenuClickListener set by the host. The list is held by reference and swapped by refresh(List),
 * and setSearch only affects rows bound after it is called.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.GoodsGroupList;
import com.norlarix.blibaomerchant.entity.MachineBean;
import com.norlarix.blibaomerchant.ui.activity.main.menu.detail.MenuDetailActivity;
import com.norlarix.blibaomerchant.ui.activity.main.menu.menugoods.MenuGoodsActivity;

import java.util.List;

public class MenuTemplateAdapter extends RecyclerView.Adapter<MenuTemplateAdapter.MenuTemplateViewHolder> {

    private Context mContext;
    /**
     * May be null, in which case getItemCount reports no rows.
     */
    private List<GoodsGroupList> mData;
    /**
     * When true, the bottom spacer under the last row stays hidden.
     */
    private boolean mIsSearch;
    /**
     * Receives mTvMore taps; set through setOnMenuClickListener.
     */
    private OnMenuClickListener mListener;

    public MenuTemplateAdapter(Context context, List<GoodsGroupList> data) {
        mContext = context;
        mData = data;
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void refresh(List<GoodsGroupList> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Rebinds one row, for an item changed in place in the shared list.
     */
    public void refresh(int position) {
        notifyItemChanged(position);
    }

    @Override
    public MenuTemplateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_template, parent, false);
        return new MenuTemplateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MenuTemplateViewHolder holder, final int position) {
        final GoodsGroupList item = mData.get(position);
        // The top spacer is shown only above the first row.
        if (position == 0) {
            holder.mView.setVisibility(View.VISIBLE);
        } else {
            holder.mView.setVisibility(View.GONE);
        }

        // For example, with five items only position 4 shows the bottom spacer, and only outside
        // search mode.
        if (position == mData.size() - 1 && !mIsSearch) {
            holder.mViewBottom.setVisibility(View.VISIBLE);
        } else {
            holder.mViewBottom.setVisibility(View.GONE);
        }

        if (item.getIs_default() == 1) {
            holder.mIvDefaultLabel.setVisibility(View.VISIBLE);
        } else {
            holder.mIvDefaultLabel.setVisibility(View.GONE);
        }

        // Only statuses 0, 1 and 2 set an icon; any other value keeps whatever icon this recycled
        // holder showed before.
        if (item.getStatus() == 0) {
            holder.mIvState.setImageResource(R.mipmap.icon_menu_open);
        } else if (item.getStatus() == 1) {
            holder.mIvState.setImageResource(R.mipmap.icon_menu_stop);
        } else if (item.getStatus() == 2) {
            holder.mIvState.setImageResource(R.mipmap.icon_menu_take_effect);
        }

        // Holders are recycled, so labels from an earlier bind are removed before one TextView is
        // added per group type; a null type list leaves the container empty.
        holder.mLlContent.removeAllViews();
        List<GoodsGroupList.GroupTypeListBean> typeList = item.getGroup_type_list();
        if (typeList != null) {
            for (GoodsGroupList.GroupTypeListBean typeBean : typeList) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_menu_type_tv, holder.mLlContent, false);
                TextView tvMenuType = view.findViewById(R.id.tv_menu_type);
                tvMenuType.setText(typeBean.getGroup_type_label());
                holder.mLlContent.addView(view);
            }
        }

        holder.mTvMenuTitle.setText(item.getGoods_group_name());
        // An end date of 2999-01-01 is treated as open-ended and mTvTime is hidden. The text reads
        // 永久有效 when the daily window is exactly 00:00 to 23:59, and shows the weekly window
        // otherwise. The substring calls need times of at least five characters; "08:30:00"
        // becomes "08:30".
        if ("2999-01-01".equals(item.getEnd_date())) {
            if ("00:00".equals(item.getStart_time().substring(0, 5))
                    && "23:59".equals(item.getEnd_time().substring(0, 5))) {
                holder.mTvDate.setText("生效时间：永久有效");
            } else {
                holder.mTvDate.setText("生效时间：每" + item.getWeekName() + "的"
                        + item.getStart_time().substring(0, 5)
                        + "~" + item.getEnd_time().substring(0, 5));
            }
            holder.mTvTime.setVisibility(View.GONE);
        } else {
            // With a real end date, mTvDate shows the date range and mTvTime shows the weekly time
            // window.
            holder.mTvTime.setVisibility(View.VISIBLE);
            holder.mTvDate.setText("生效时间：" + item.getStart_date() + "~" + item.getEnd_date());
            holder.mTvTime.setText("每" + item.getWeekName() + "的"
                    + item.getStart_time().substring(0, 5)
                    + "~" + item.getEnd_time().substring(0, 5));
        }

        // store_id 0 marks a group template; any other value marks a store-built menu.
        holder.mTvBelong.setText("归        属：" + (item.getStore_id() == 0 ? "集团模板" : "店铺自建"));


        // The item captured here is the one at bind time, and a new listener replaces the old one
        // on every bind.
        holder.mTvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MenuDetailActivity.class);
                intent.putExtra("menu", item);
                mContext.startActivity(intent);
            }
        });


        // Joins names with 、 and appends the count after the last one, so machines A, B and C give
        // "A、B、C等3台机器". A null or empty list leaves the text after the colon blank.
        List<MachineBean.ListBean> machineList = item.getMachine_list();
        String machines = "";
        if (machineList != null) {
            for (int i = 0; i < machineList.size(); i++) {
                if (i == machineList.size() - 1) {
                    machines = machines + machineList.get(i).getName() + "等" + machineList.size() + "台机器";
                } else {
                    machines = machines + machineList.get(i).getName() + "、";
                }
            }
        }

        holder.mTvMachine.setText("售卖机器：" + machines);

        // Default menus hide mTvMore. Group templates show a toggle: 启用 when status is 1 and 停用
        // otherwise. Store-built menus show 更多>.
        if (item.getIs_default() == 1) {
            holder.mTvMore.setVisibility(View.GONE);
        } else {
            holder.mTvMore.setVisibility(View.VISIBLE);
            if (item.getStore_id() == 0) {
                String tips = item.getStatus() == 1 ? "启用" : "停用";
                holder.mTvMore.setText(tips);
            } else {
                holder.mTvMore.setText("更多>");
            }
        }
        // position is fixed at bind time. Group templates (store_id 0) ask for a status change,
        // and store-built menus ask for the more-actions handling.
        holder.mTvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getStore_id() == 0) {
                    mListener.updateMenuStatus(item, position);
                } else {
                    mListener.operateMore(position);
                }
            }
        });
    }

    /**
     * Passes the tapped menu to MenuGoodsActivity under the "obj" extra.
     */
    private void onSelectGoods(GoodsGroupList item) {
        Intent intent = new Intent(mContext, MenuGoodsActivity.class);
        intent.putExtra("obj", item);
        mContext.startActivity(intent);

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setSearch(boolean isSearch) {
        mIsSearch = isSearch;
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        mListener = listener;
    }

    /**
     * Implemented by the host screen to act on mTvMore taps.
     */
    interface OnMenuClickListener {
        void updateMenuStatus(GoodsGroupList item, int position);

        void operateMore(int position);
    }

    /**
     * Non-static, so its click handler can read mData and call onSelectGoods.
     */
    class MenuTemplateViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view)
        View mView;
        @BindView(R.id.iv_state)
        ImageView mIvState;
        @BindView(R.id.ll_content)
        LinearLayout mLlContent;
        @BindView(R.id.tv_menu_title)
        TextView mTvMenuTitle;
        @BindView(R.id.iv_default_label)
        ImageView mIvDefaultLabel;
        @BindView(R.id.ll_menu_title)
        LinearLayout mLlMenuTitle;
        @BindView(R.id.tv_date)
        TextView mTvDate;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_belong)
        TextView mTvBelong;
        @BindView(R.id.tv_machine)
        TextView mTvMachine;
        @BindView(R.id.line)
        View mLine;
        @BindView(R.id.tv_detail)
        TextView mTvDetail;
        @BindView(R.id.tv_menu_goods)
        TextView mTvMenuGoods;
        @BindView(R.id.tv_switch)
        TextView mTvSwitch;
        @BindView(R.id.tv_more)
        TextView mTvMore;
        @BindView(R.id.view_bottom)
        View mViewBottom;
        @BindView(R.id.ll_root)
        LinearLayout mLlRoot;

        public MenuTemplateViewHolder(View itemView) {
            super(itemView);
            // Fields must be bound before mLlRoot is used just below.
            ButterKnife.bind(this, itemView);
            mLlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time through getLayoutPosition, not captured at
                    // bind time like the other listeners.
                    GoodsGroupList item = mData.get(getLayoutPosition());
                    onSelectGoods(item);
                }
            });
        }

    }


}

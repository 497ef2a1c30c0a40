/*
 * Lists child shops by name in a RecyclerView, with every row using one layout and the
 * CityViewHolder type. Each row's click is forwarded by position to an onItemClickListener. The
 * adapter reads the list object it was given, so it sees later changes made to that list.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.LoginConsortium;

import java.util.ArrayList;
import java.util.List;

public class AllShopNameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The empty initial list is replaced by the constructor argument. The adapter keeps that same
     * list, not a copy.
     */
    private List<LoginConsortium.DataBean.ListChildShopBean> shopLists = new ArrayList<>();
    public static final int FIRST_STICKY_VIEW = 1;
    public static final int HAS_STICKY_VIEW = 2;
    public static final int NONE_STICKY_VIEW = 3;
    private onItemClickListener listener;

    public AllShopNameAdapter(Context context, List<LoginConsortium.DataBean.ListChildShopBean> list) {
        this.context = context;
        this.shopLists = list;
    }

    public class CityViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlContentWrapper;
        TextView tvShopName;

        public CityViewHolder(View itemView) {
            super(itemView);
            rlContentWrapper = (RelativeLayout) itemView.findViewById(R.id.rl_content_wrapper);
            tvShopName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView add the row itself, while layout
        // params still come from the parent.
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_list_item, parent, false);

        return new CityViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CityViewHolder) {
            CityViewHolder cityHolder = (CityViewHolder) holder;
            final LoginConsortium.DataBean.ListChildShopBean shopBean = shopLists.get(position);
            cityHolder.tvShopName.setText(shopBean.getShopperName());
            cityHolder.rlContentWrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.itemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns the list size, since both branches of the zero check give the same value.
        return shopLists.size() == 0 ? 0 : shopLists.size();
    }

    public interface onItemClickListener {
        void itemClick(int position);
    }
}

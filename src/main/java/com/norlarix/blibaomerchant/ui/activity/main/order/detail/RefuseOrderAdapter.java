package com.norlarix.blibaomerchant.ui.activity.main.order.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;

import java.util.Arrays;
import java.util.List;

/**
 * Reasons for RefuseOrderDialog, one of them ticked; the last one, 自定义, opens an input row
 * below the list. getSelectText() is the ticked reason, or the text typed for 自定义.
 */
public class RefuseOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String CUSTOM = "自定义";
    private static final int TYPE_REASON = 0;
    private static final int TYPE_INPUT = 1;

    private final Context context;
    private final List<String> reasons;
    private int selected = -1;
    private String hint;
    private String customText = "";

    /**
     * 拒单 reasons.
     */
    public RefuseOrderAdapter(Context context) {
        this(context, Arrays.asList("商品已售完", "店铺太忙", CUSTOM));
    }

    public RefuseOrderAdapter(Context context, List<String> reasons) {
        this.context = context;
        this.reasons = reasons;
    }

    public RefuseOrderAdapter setHint(String hint) {
        this.hint = hint;
        return this;
    }

    private boolean isCustomSelected() {
        return selected >= 0 && CUSTOM.equals(reasons.get(selected));
    }

    public String getSelectText() {
        if (selected < 0) {
            return "";
        }
        return isCustomSelected() ? customText.trim() : reasons.get(selected);
    }

    @Override
    public int getItemCount() {
        return reasons.size() + (isCustomSelected() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < reasons.size() ? TYPE_REASON : TYPE_INPUT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_REASON) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dialog_reason, parent, false)) {
            };
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_refuse_custom, parent, false);
        EditText et = view.findViewById(R.id.et_refuse);
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                customText = s.toString();
            }
        });
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        if (getItemViewType(position) == TYPE_INPUT) {
            EditText et = view.findViewById(R.id.et_refuse);
            et.setHint(hint);
            return;
        }
        ((TextView) view.findViewById(R.id.tv_reason_select_name)).setText(reasons.get(position));
        ((CheckBox) view.findViewById(R.id.reason_select_cb)).setChecked(position == selected);
        view.findViewById(R.id.rl_item_reason).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected = holder.getAdapterPosition();
                notifyDataSetChanged();
            }
        });
    }
}

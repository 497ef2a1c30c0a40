/*
 * Presents a message dialog like the single-message one, plus an optional numbered list of strings
 * shown in a RecyclerView. Setters store their values and update bound views when present, so
 * configuration may happen before or after the dialog exists. onCreateDialog inflates and binds
 * the layout once and applies the stored title, content, confirm text, color and list. It returns
 * the same cached Dialog afterwards. The confirm button only dismisses the dialog.
 */
package com.norlarix.blibaomerchant.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;

import java.util.List;

public class ShowMsgListDialog extends BaseDialogFragment {

    public Dialog mDialog;

    @BindView(R.id.msg_title)
    TextView titleTv;
    @BindView(R.id.ok_dialog)
    TextView confirmTv;
    @BindView(R.id.msg_content)
    TextView contentTv;
    @BindView(R.id.rl_msg_list)
    RecyclerView rlMsgList;


    String title, content, cancel, confirm;
    int confirmColor;
    View.OnClickListener cancelListener;
    /**
     * Stays null until setMsgList receives a non-empty list; while it is null the list view keeps
     * the visibility the layout gives it.
     */
    List<String> msgList = null;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (mDialog == null) {

            mDialog = new Dialog(getActivity(), R.style.selector_dialog);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setCancelable(true);
            // Outside touches do not close the dialog, but back still cancels it.
            mDialog.setCanceledOnTouchOutside(false);
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_list_msg, null);
            mDialog.setContentView(v);
            ButterKnife.bind(this, v);
            if (!TextUtils.isEmpty(title)) {
                titleTv.setVisibility(View.VISIBLE);
                titleTv.setText(title);
            }
            if (!TextUtils.isEmpty(content)) {
                contentTv.setVisibility(View.VISIBLE);
                contentTv.setText(content);
            }

            if (!TextUtils.isEmpty(confirm)) {
                confirmTv.setText(confirm);
            }
            // A stored list gets a fresh adapter and a vertical LinearLayoutManager. setMsgList
            // repeats the same setup for lists given after binding.
            if (msgList != null) {
                rlMsgList.setVisibility(View.VISIBLE);
                MsgListAdapter adapter = new MsgListAdapter(getActivity(), msgList);
                rlMsgList.setLayoutManager(new LinearLayoutManager(getContext()));
                rlMsgList.setAdapter(adapter);
            }

            // 0 means no color was set, so the layout's color is kept.
            if (confirmColor != 0) {
                confirmTv.setTextColor(confirmColor);
            }
        }
        return mDialog;
    }

    @OnClick({R.id.ok_dialog})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ok_dialog:

                dismiss();

                break;
        }

    }

    public static ShowMsgListDialog newInstance() {
        ShowMsgListDialog dialog = new ShowMsgListDialog();
        return dialog;
    }

    /**
     * As with the other setters, after binding only the text changes; visibility is decided once
     * in onCreateDialog.
     */
    public ShowMsgListDialog setTitle(String title) {
        this.title = title;
        if (titleTv != null) titleTv.setText(title);
        return this;
    }

    public ShowMsgListDialog setContent(String content) {
        this.content = content;
        if (contentTv != null) contentTv.setText(content);
        return this;
    }

    public ShowMsgListDialog setMsgList(List<String> msgList) {
        // A null or empty list is ignored and any earlier list stays in place. A list set after
        // binding replaces the adapter and shows the RecyclerView.
        if (msgList != null && msgList.size() > 0) {
            this.msgList = msgList;
            if (rlMsgList != null) {
                rlMsgList.setVisibility(View.VISIBLE);
                MsgListAdapter adapter = new MsgListAdapter(getActivity(), msgList);
                rlMsgList.setLayoutManager(new LinearLayoutManager(getContext()));
                rlMsgList.setAdapter(adapter);
            }
        }
        return this;
    }

    public ShowMsgListDialog setConfirm(String confirm) {
        this.confirm = confirm;
        if (confirmTv != null) confirmTv.setText(confirm);
        return this;
    }

    public ShowMsgListDialog setConfirmColor(int color) {
        this.confirmColor = color;
        if (confirmTv != null) confirmTv.setTextColor(color);
        return this;
    }

    /**
     * An inner class, so each adapter belongs to one dialog instance; it inflates item_msg_list
     * rows through MsgHolder.
     */
    public class MsgListAdapter extends RecyclerArrayAdapter<String> {

        public MsgListAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new MsgHolder(parent, R.layout.item_msg_list);
        }

        class MsgHolder extends BaseViewHolder<String> {
            public MsgHolder(ViewGroup parent, int resId) {
                super(parent, resId);
            }

            @Override
            public void setData(String data, int position) {
                super.setData(data, position);
                // Numbering starts at 1, and the int sum happens before concatenation: position 0
                // with "Milk" shows "1,Milk".
                setText(R.id.tv_goods_name, position + 1 + "," + data + "");

            }
        }
    }

}

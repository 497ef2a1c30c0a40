/*
 * A confirm dialog fragment with an optional title and content, a confirm button, a cancel button
 * and an optional list filled by a caller's RecyclerView adapter. Callers chain the setters on
 * newInstance(). Each setter stores its value and also pushes it to the view if the views are
 * already bound. onCreateDialog builds the Dialog once, binds the views, applies the stored values
 * and caches the result in mDialog. Confirm runs only the caller's listener. Cancel hides the
 * keyboard, dismisses the dialog and notifies cancelListener.
 */
package com.norlarix.blibaomerchant.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;

public class RefuseOrderDialog extends BaseDialogFragment {
    @BindView(R.id.confirm_title)
    TextView titleTv;
    @BindView(R.id.confirm_content)
    TextView contentTv;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rl_msg_list)
    RecyclerView msgList;
    RecyclerView.Adapter adapter;
    String title;
    String content;
    String confirm;
    String cancel;
    int confirmColor;
    View.OnClickListener listener;
    View.OnClickListener cancelListener;
    /**
     * This is kept across onCreateDialog calls, so the dialog and its bound views are built only
     * once per fragment.
     */
    public Dialog mDialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (mDialog == null) {

            mDialog = new Dialog(getActivity(), R.style.selector_dialog);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setCancelable(true);
            // Pressing back cancels the dialog, but a touch outside does not.
            mDialog.setCanceledOnTouchOutside(false);

            View view = LayoutInflater.from(getActivity()).inflate(R.layout
                    .dialog_refuse, null);
            mDialog.setContentView(view);
            ButterKnife.bind(this, view);
            // Title and content are shown only for non-empty text. Otherwise they keep the
            // visibility the layout gives them.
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
            // Zero means no color was set, so a fully transparent color (0) cannot be chosen this
            // way.
            if (confirmColor != 0) {
                confirmTv.setTextColor(confirmColor);
            }
            if (!TextUtils.isEmpty(cancel)) {
                cancelTv.setText(cancel);
            }
            // A confirm click does not dismiss the dialog. The listener has to do that if it is
            // wanted.
            if (listener != null) {
                confirmTv.setOnClickListener(listener);
            }
            // Hiding cancel also hides the view bound as view.
            if (hideCancel) {
                this.view.setVisibility(View.GONE);
                cancelTv.setVisibility(View.GONE);
            }
            if (adapter != null) {
                msgList.setVisibility(View.VISIBLE);
                msgList.setLayoutManager(new LinearLayoutManager(getActivity()));
                msgList.setAdapter(adapter);
            }

        }
        return mDialog;
    }

    @OnClick(R.id.cancel_tv)
    public void onClick(final View view) {
        int id = view.getId();
        if (id == R.id.cancel_tv) {
            InputMethodManager imm = (InputMethodManager) getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // The window token comes from msgList, which is always bound, so this works whether or
            // not the list is shown.
            imm.hideSoftInputFromWindow(msgList.getWindowToken(), 0);
            // dismiss is posted to the main looper and runs after this method returns, so
            // cancelListener runs while the dialog is still showing.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            });
            if (cancelListener != null) {
                cancelListener.onClick(view);
            }
        }
    }

    public static RefuseOrderDialog newInstance() {
        return new RefuseOrderDialog();
    }


    public RefuseOrderDialog setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    public RefuseOrderDialog setCanCelOnClickListener(View.OnClickListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public RefuseOrderDialog setTitle(String title) {
        this.title = title;
        if (titleTv != null) {
            titleTv.setText(title);
        }
        return this;
    }

    public RefuseOrderDialog setContent(String content) {
        this.content = content;
        if (contentTv != null) {
            contentTv.setText(content);
        }
        return this;
    }

    public RefuseOrderDialog setConfirm(String confirm) {
        this.confirm = confirm;
        if (confirmTv != null) {
            confirmTv.setText(confirm);
        }
        return this;
    }

    /**
     * After the dialog is built, this swaps the list's adapter, but the list's visibility and
     * layout manager are set only in onCreateDialog.
     */
    public RefuseOrderDialog setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        if (msgList != null) {
            msgList.setAdapter(adapter);
        }
        return this;
    }


    public RefuseOrderDialog setConfirmColor(int color) {
        this.confirmColor = color;
        if (confirmTv != null) {
            confirmTv.setTextColor(color);
        }
        return this;
    }

    public RefuseOrderDialog setCancel(String cancel) {
        this.cancel = cancel;
        if (cancelTv != null) {
            cancelTv.setText(cancel);
        }
        return this;
    }

    private boolean hideCancel = false;

    /**
     * The flag is read only in onCreateDialog, so it takes effect only if called before the dialog
     * is first built.
     */
    public RefuseOrderDialog hideCancel() {
        hideCancel = true;
        return this;
    }
}

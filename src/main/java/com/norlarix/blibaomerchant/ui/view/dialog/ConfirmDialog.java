/*
 * A confirmation dialog fragment set up through chained setters before it is shown. Each setter
 * stores its value and, once the views are bound, also pushes it into the view. onCreateDialog
 * builds the Dialog only on its first call, binds the layout with ButterKnife and applies whatever
 * was stored. The confirm button runs the listener from setOnClickListener; the cancel button
 * dismisses through onClick unless a cancel listener has replaced that handler.
 */
package com.norlarix.blibaomerchant.ui.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;

public class ConfirmDialog extends BaseDialogFragment {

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

    String title;
    String content;
    String confirm;
    String cancel;
    /**
     * 0 means no color was set: onCreateDialog applies the color only when it is non-zero.
     */
    int confirmColor;

    /**
     * Held so that a later onCreateDialog call returns the same Dialog instead of building a new
     * one.
     */
    public Dialog mDialog;
    View.OnClickListener listener;// 确认点击
    View.OnClickListener cancelListener;// 取消点击

    /**
     * Read only in onCreateDialog, so hideCancel takes effect only if called before the dialog is
     * first created.
     */
    private boolean hideCancel = false;


    public ConfirmDialog() {
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Later setters reach the views directly through their null checks, since the views stay
        // bound to this first Dialog.
        if (mDialog == null) {
            mDialog = new Dialog(getActivity(), R.style.selector_dialog);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setCancelable(true);
            // Back press can cancel the dialog, but taps outside it cannot.
            mDialog.setCanceledOnTouchOutside(false);
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_confirm, null);
            mDialog.setContentView(contentView);
            ButterKnife.bind(this, contentView);
            // Visibility is only ever switched on here, so an empty title or content keeps
            // whatever visibility the layout gives it.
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
            if (confirmColor != 0) {
                confirmTv.setTextColor(confirmColor);
            }
            if (!TextUtils.isEmpty(cancel)) {
                cancelTv.setText(cancel);
            }

            // The confirm listener is attached only here, so setOnClickListener has no effect once
            // the dialog exists; nothing in this class dismisses the dialog on confirm.
            if (null != listener) {
                confirmTv.setOnClickListener(listener);
            }
            // Replaces the dismissing onClick that ButterKnife bound to the same view, so a custom
            // cancel listener takes over dismissal.
            if (null != cancelListener) {
                cancelTv.setOnClickListener(cancelListener);
            }
            if (hideCancel) {
                // The extra bound view is hidden together with the cancel button.
                view.setVisibility(View.GONE);
                cancelTv.setVisibility(View.GONE);
            }

        }
        return mDialog;
    }


    public static ConfirmDialog newInstance() {
        return new ConfirmDialog();
    }

    public ConfirmDialog setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    public ConfirmDialog setCanCelOnClickListener(View.OnClickListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public ConfirmDialog setTitle(String title) {
        this.title = title;
        if (null != titleTv) {
            titleTv.setText(title);
        }
        return this;
    }

    public ConfirmDialog setContent(String content) {
        this.content = content;
        if (null != contentTv) {
            contentTv.setText(content);
        }
        return this;
    }

    public ConfirmDialog setConfirm(String confirm) {
        this.confirm = confirm;
        if (null != confirmTv) {
            confirmTv.setText(confirm);
        }
        return this;
    }

    public ConfirmDialog setConfirmColor(int confirmColor) {
        this.confirmColor = confirmColor;
        if (null != confirmTv) {
            confirmTv.setTextColor(confirmColor);
        }
        return this;
    }

    public ConfirmDialog setCancel(String cancel) {
        this.cancel = cancel;
        if (null != cancelTv) {
            cancelTv.setText(cancel);
        }
        return this;
    }

    public ConfirmDialog hideCancel() {
        this.hideCancel = true;
        return this;
    }


    @OnClick(R.id.cancel_tv)
    public void onClick(View view) {
        // Only cancel_tv is bound to this method, so the check always passes when it is called
        // through the binding.
        if (view.getId() == R.id.cancel_tv) {
            dismiss();
        }
    }


}

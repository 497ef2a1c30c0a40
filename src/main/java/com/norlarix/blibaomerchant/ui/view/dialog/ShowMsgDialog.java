/*
 * Presents a message dialog with an optional title, optional content and a single confirm button
 * that closes it. Callers chain the setters, which store each value and also push it to the bound
 * view when one exists, so they work both before and after the dialog is built. onCreateDialog
 * inflates and binds the view once and applies the stored values. It returns the same Dialog on
 * later calls.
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

public class ShowMsgDialog extends BaseDialogFragment {

    public Dialog mDialog;

    @BindView(R.id.msg_title)
    TextView titleTv;
    @BindView(R.id.msg_content)
    TextView contentTv;
    @BindView(R.id.ok_dialog)
    TextView confirmTv;

    String title, content, cancel, confirm;
    int confirmColor;
    View.OnClickListener cancelListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cached dialog is returned as is on later calls, so views are inflated and bound only
        // once per fragment instance.
        if (mDialog == null) {

            mDialog = new Dialog(getActivity(), R.style.selector_dialog);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(false);
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_msg, null);
            mDialog.setContentView(v);
            ButterKnife.bind(this, v);
            // Title and content are made visible only when non-empty; otherwise they keep the
            // visibility given in the layout.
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

            // A color of 0 counts as unset here, so the layout's text color is kept.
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

    public static ShowMsgDialog newInstance() {
        ShowMsgDialog dialog = new ShowMsgDialog();
        return dialog;
    }

    /**
     * After binding this changes only the text; visibility was decided once in onCreateDialog.
     */
    public ShowMsgDialog setTitle(String title) {
        this.title = title;
        if (titleTv != null) titleTv.setText(title);
        return this;
    }

    public ShowMsgDialog setContent(String content) {
        this.content = content;
        if (contentTv != null) contentTv.setText(content);
        return this;
    }

    public ShowMsgDialog setConfirm(String confirm) {
        this.confirm = confirm;
        if (confirmTv != null) confirmTv.setText(confirm);
        return this;
    }

    public ShowMsgDialog setConfirmColor(int color) {
        this.confirmColor = color;
        if (confirmTv != null) confirmTv.setTextColor(color);
        return this;
    }

}

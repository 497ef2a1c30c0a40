/*
 * A two-button dialog fragment. The order_return view runs a listener given through
 * setOnClickListener, and the cancel view dismisses the dialog. onCreateDialog builds, binds and
 * wires the Dialog once and caches it in mDialog. The listener must therefore be set before the
 * dialog is first created.
 */
package com.norlarix.blibaomerchant.ui.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;

public class RepealOrderDialog extends BaseDialogFragment {

    @BindView(R.id.order_return_tv)
    TextView orderReturnTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;

    View.OnClickListener listener;

    public Dialog mDialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (mDialog == null) {

            mDialog = new Dialog(getActivity(), R.style.selector_dialog);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setCancelable(true);
            // Pressing back cancels the dialog, but touching outside does not.
            mDialog.setCanceledOnTouchOutside(false);

            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_repeal_order, null);
            mDialog.setContentView(view);
            ButterKnife.bind(this, view);
            // If no listener is set, clicking the return view does nothing.
            if (listener != null)
                orderReturnTv.setOnClickListener(listener);

        }
        return mDialog;
    }

    @OnClick(R.id.cancel_tv)
    public void onClick(final View view) {
        final int id = view.getId();
        switch (id) {
            case R.id.cancel_tv:
                dismiss();
                break;
            default:
                break;
        }
    }


    public static RepealOrderDialog newInstance() {
        return new RepealOrderDialog();
    }


    public RepealOrderDialog setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
        return this;
    }

}

/*
 * Shows a bottom-right menu of batch actions on goods, built once and cached in mDialog, like
 * AddGoodsDialog. The "parent_shop" flag from SpUtil picks one of two groups: parentLayout with
 * four actions, or childLayout with five. Only the visible group's rows get the shared listener.
 * Callers use newInstance, then setListener, then show; the listener is read only on the first
 * build.
 */
package com.norlarix.blibaomerchant.ui.goods.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.dialog.BaseDialogFragment;
import com.norlarix.blibaomerchant.utils.SpUtil;

public class BatchGoodsDialog extends BaseDialogFragment {
    private View.OnClickListener listener;
    public Dialog mDialog;
    @BindView(R.id.parent_layout)
    LinearLayout parentLayout;
    @BindView(R.id.fen_shop_tv)
    TextView fenTv;
    @BindView(R.id.un_fen_shop_tv)
    TextView unFenTv;
    @BindView(R.id.update_tv)
    TextView updateTv;
    @BindView(R.id.use_tv)
    TextView useTv;

    @BindView(R.id.child_layout)
    LinearLayout childLayout;
    @BindView(R.id.lock_goods_tv)
    TextView lockTv;
    @BindView(R.id.cancel_lock_goods_tv)
    TextView cancelLockTv;
    @BindView(R.id.guq_tv)
    TextView guqTv;
    @BindView(R.id.cancel_guq_tv)
    TextView cancelGuqTv;
    @BindView(R.id.up_shop_tv)
    TextView upShopTv;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Later calls reuse the first dialog, so changes to the flag or the listener after that
        // have no effect.
        if (mDialog == null) {
            mDialog = new Dialog(getActivity(), R.style.dialog_bottom_in);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);

            // The inflated layout must hold both groups, since all eleven fields are bound no
            // matter which group is shown.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_batch_goods_other, null);
            mDialog.setContentView(view);

            ButterKnife.bind(this, view);

            Window window = mDialog.getWindow();
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            wl.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wl);

            // When the flag is true, childLayout is removed and only the four parent rows respond
            // to clicks.
            if (SpUtil.getBoolean("parent_shop")) {
                childLayout.setVisibility(View.GONE);
                // A null listener leaves the visible rows inert; unlike AddGoodsDialog, hiding the
                // other group does not depend on the listener.
                if (listener != null) {
                    fenTv.setOnClickListener(listener);
                    unFenTv.setOnClickListener(listener);
                    updateTv.setOnClickListener(listener);
                    useTv.setOnClickListener(listener);
                }
            } else {
                // When the flag is false, parentLayout is removed and the five rows from upShopTv
                // through cancelGuqTv get the listener.
                parentLayout.setVisibility(View.GONE);
                if (listener != null) {
                    upShopTv.setOnClickListener(listener);
                    lockTv.setOnClickListener(listener);
                    cancelLockTv.setOnClickListener(listener);
                    guqTv.setOnClickListener(listener);
                    cancelGuqTv.setOnClickListener(listener);
                }
            }
        }
        return mDialog;
    }

    public static BatchGoodsDialog newInstance() {
        return new BatchGoodsDialog();
    }

    /**
     * Returns this for chaining; calls made after the dialog is built have no effect.
     */
    public BatchGoodsDialog setListener(View.OnClickListener _listener) {
        this.listener = _listener;
        return this;
    }

}

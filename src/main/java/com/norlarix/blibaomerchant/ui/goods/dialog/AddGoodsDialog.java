/*
 * Shows a bottom-right pop-up for adding goods, with four clickable rows wired to one shared click
 * listener. Callers create it through newInstance, call setListener, and then show it;
 * onCreateDialog builds the Dialog once and caches it in mDialog. Because the listener is read
 * only during that first build, a listener passed in later never reaches the rows. The
 * "parent_shop" flag from SpUtil decides whether the two rows yuyinLayout and paiLayout are usable
 * or hidden.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.goods.widget.blurdialogfragment.BlurDialogFragment;
import com.norlarix.blibaomerchant.utils.SpUtil;

public class AddGoodsDialog extends BlurDialogFragment {
    private View.OnClickListener listener;
    public Dialog mDialog;
    @BindView(R.id.add_one_layout)
    LinearLayout addOneLayout;
    @BindView(R.id.add_multiple_layout)
    LinearLayout addMultipleGoodsLayout;
    @BindView(R.id.yuyin_layout)
    LinearLayout yuyinLayout;
    @BindView(R.id.pai_layout)
    LinearLayout paiLayout;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds the dialog only once; later calls return the cached mDialog with its original
        // wiring.
        if (mDialog == null) {
            mDialog = new Dialog(getActivity(), R.style.dialog_bottom_in);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);

            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_add_goods, null);
            mDialog.setContentView(view);

            // Must run after inflation and before the layout fields are touched, or they are still
            // null.
            ButterKnife.bind(this, view);

            Window window = mDialog.getWindow();
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            WindowManager.LayoutParams wl = window.getAttributes();
            // Anchors the window to the bottom-right corner, sized to its content.
            wl.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            wl.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wl);

            // With no listener, no row is wired and the "parent_shop" visibility rules are skipped
            // as well, so all four rows stay visible but do nothing.
            if (listener != null) {
                addOneLayout.setOnClickListener(listener);
                addMultipleGoodsLayout.setOnClickListener(listener);
                if (!SpUtil.getBoolean("parent_shop")) {
                    // INVISIBLE keeps yuyinLayout's space in the layout, while GONE removes
                    // paiLayout's space entirely.
                    yuyinLayout.setVisibility(View.INVISIBLE);
                    paiLayout.setVisibility(View.GONE);
                } else {
                    yuyinLayout.setOnClickListener(listener);
                    paiLayout.setOnClickListener(listener);
                }
            }
        }
        return mDialog;
    }

    public static AddGoodsDialog newInstance() {
        return new AddGoodsDialog();
    }

    /**
     * Returns this so it can be chained after newInstance; it must be called before the dialog is
     * built.
     */
    public AddGoodsDialog setListener(View.OnClickListener _listener) {
        this.listener = _listener;
        return this;
    }

}

/*
 * Base for dialog fragments that show a full-width panel at the bottom of the screen. A subclass
 * supplies the layout through getLayoutId and fills views in init, which runs after the layout is
 * inflated and bound with ButterKnife. It must also implement setOnDismissListener, which can keep
 * the listener in onDismissListener. The show override and onDismiss share a pending flag that
 * blocks repeat shows until the dialog is dismissed.
 */
package com.norlarix.blibaomerchant.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.norlarix.blibaomerchant.R;

/**
 * 底部弹出的dialog
 */
public abstract class BottomDialog extends DialogFragment {

    protected OnDialogDismissListener onDismissListener;

    public abstract void setOnDismissListener(OnDialogDismissListener listener);

    public interface OnDialogDismissListener {
        void onDismiss(String result);
    }

    protected View mView;
    protected Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for onCreateDialog, which builds the Dialog with this context.
        this.context = context;
    }


    private Dialog dialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The Dialog is built once and cached, so later calls reuse it and init does not run again
        // for this fragment.
        if (dialog == null) {
            //初始化Dialog
            dialog = new Dialog(context, R.style.bran_online_supervise_dialog);
            //获取布局文件
            mView = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null);

            //设置Dialog没有title
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.setCanceledOnTouchOutside(true);
            //点击外部区域可以取消
            setCancelable(true);
            dialog.setContentView(mView);
            ButterKnife.bind(this, mView);


            Window dialogWindow = dialog.getWindow();
            dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            //显示在底部
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            //设置宽度满屏
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);

            init();
        }
        return dialog;
    }

    private boolean showPending;

    @Override
    public void show(FragmentManager manager, String tag) {
        // Skipping show when already added or already requested avoids adding the same fragment twice.
        if (!this.isAdded() && !showPending) {
            // Set before super.show because the add is committed asynchronously, so isAdded can
            // still be false on a quick second call.
            showPending = true;
            super.show(manager, tag);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        showPending = false;
        super.onDismiss(dialogInterface);
    }

    public abstract void init();

    public abstract int getLayoutId();

}

/*
 * Shows a dialog that offers to unlock the menu feature. Closing it only dismisses it. The unlock
 * action opens MenuTemplateActivity with isExist set to false and a slide-in from the right, then
 * dismisses the dialog.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;

public class UnlockMenuDialog extends Dialog {

    private Activity mActivity;

    public UnlockMenuDialog(Activity activity) {
        super(activity, R.style.dialogstyle);
        this.mActivity = activity;
        initView();
    }

    private void initView() {
        // Inflated with no parent and bound before becoming the content, so the click handlers
        // below attach to views in this layout.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_unlock_menu, null);
        ButterKnife.bind(this, view);
        setContentView(view);
    }

    @OnClick({R.id.iv_close, R.id.tv_unlock_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_unlock_menu:
                Intent intent = new Intent(mActivity, MenuTemplateActivity.class);
                intent.putExtra("isExist", false);
                mActivity.startActivity(intent);
                // Called right after startActivity so the slide applies to that transition.
                mActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                dismiss();
                break;
        }
    }
}

/*
 * Runs the account page of the KA business section. It lets page content sit under a translucent
 * status bar and sends taps either to the password screen or to a logout prompt. Taps on the three
 * bound ids reach click(). The exit id builds a dialog. Its negative button clears the stored
 * login flag, opens the login screen and finishes the host activity. Its positive button only
 * closes the dialog.
 */
package com.norlarix.blibaomerchant.ui.fragment.KaBusiness;

import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.BaseFragment;
import com.norlarix.blibaomerchant.ui.activity.mine.securitysetting.UpdatePwdActivity;
import com.norlarix.blibaomerchant.ui.launch.login.LoginActivity;
import com.norlarix.blibaomerchant.ui.view.dialog.MaterialDialog_V2;
import com.norlarix.blibaomerchant.utils.ScreenUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;

public class KaMineFragment extends BaseFragment {

    /**
     * Header container whose top padding is widened by the status-bar height in initBeforeData.
     */
    @BindView(R.id.ll_my_head)
    RelativeLayout ll_my_head;

    @Override
    protected View setMainLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_ka_mine, null);
    }

    @Override
    protected void initBeforeData() {
        // Only on API 19 and above: the translucent-status flag lets content draw under the status
        // bar, so the header is pushed down by exactly that bar's height to keep its contents
        // visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = getActivity().getWindow().getAttributes();
            localLayoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            ll_my_head.setPadding(0, ScreenUtils.getStatusHeight(getActivity()), 0, 0);
        }
    }

    @Override
    protected void initEvents() {

    }

    @OnClick({R.id.ll_exit,R.id.security_setting_view0, R.id.security_setting_view1})
    public void click(View view){
        switch (view.getId()){
            case R.id.ll_exit:
                ifDialog();
                break;
            // Both security rows open UpdatePwdActivity. This one sends no extra, while the next
            // adds "type" = 1, so the target screen can tell the two entry points apart.
            case R.id.security_setting_view0:
                openActivity(UpdatePwdActivity.class);
                break;
            case R.id.security_setting_view1:
                Intent intent = new Intent(getActivity(), UpdatePwdActivity.class);
                intent.putExtra("type", 1);
                openActivityByIntent(intent);
                break;
        }
    }

    private synchronized void ifDialog() {
        // Dialog comes from the shared MaterialDialog_V2 instance, built with variant 7. Each
        // button closes it through the final local reference.
        final MaterialDialog_V2 materialDialog_v2 = MaterialDialog_V2.getInstance(getContext()).create(7);
        materialDialog_v2.setNegativeButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored radio_btn_login flag is reset before leaving. Finishing the host
                // activity after starting LoginActivity removes it from the back stack, so Back
                // does not return here.
                SpUtil.putBoolean("radio_btn_login", false);
                Intent intent = new Intent(getContext(), LoginActivity.class);
                startActivity(intent);
                getActivity().finish();
                materialDialog_v2.dismiss();
            }
        })
                .setPositiveButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        materialDialog_v2.dismiss();
                    }
                }).show();
    }
}

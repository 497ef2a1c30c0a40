/*
 * Collects a shop ID and phone number for recovering the login password, checks them in order, and
 * opens the code confirmation screen with both values. The ID can also be filled by scanning. The
 * camera button asks for camera permission before it opens the scanner, and getStoreId writes any
 * string posted on EventBus under its tag into the ID field. The activity registers with EventBus
 * in initView and unregisters in onDestroy, and a true value posted under the setting_finish tag
 * closes it.
 */
package com.norlarix.blibaomerchant.ui.activity.launch;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.ui.activity.mine.securitysetting.CodeConfirmActivity;
import com.norlarix.blibaomerchant.ui.activity.scancode.ScanCodeActivity_v2;
import com.norlarix.blibaomerchant.utils.FormatUtils;
import com.norlarix.blibaomerchant.utils.ToastUtil;
import com.norlarix.blibaomerchant.utils.TypeUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import rx.functions.Action1;

/**
 * 描述: 忘记登录密码验证界面
 */

public class ForgetPwdActivity extends MVPActivity {

    @ViewInject(R.id.forgot_shopperId)
    private EditText forgot_shopperId;

    @ViewInject(R.id.forgot_telePhone)
    private EditText forgot_telePhone;

    @ViewInject(R.id.title_tv)
    private TextView title_tv;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_forget_pwd);
    }

    @Override
    protected void initView() {
        // Registering here lets the two tagged subscribers below receive events while the screen
        // exists; onDestroy undoes it.
        EventBus.getDefault().register(this);
        title_tv.setText(R.string.forgot_find);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Subscriber(tag = "capture_obtain_shopperid")
    public void getStoreId(String shopid) {
        forgot_shopperId.setText(shopid);
        // Puts the cursor after the last character of the received ID, so a 6-character ID leaves
        // the cursor at position 6.
        forgot_shopperId.setSelection(shopid.length());
    }

    @Subscriber(tag = "setting_finish")
    public void resultFinish(boolean isfinish) {
        if (isfinish) {
            finish();
        }
    }

    @Event({R.id.line_back, R.id.next, R.id.login_capture})
    private void click(View v) {
        switch (v.getId()) {
            case R.id.line_back:
                closeActivity();
                break;
            case R.id.login_capture: {
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.request(Manifest.permission.CAMERA)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                // The scanner opens only when the camera permission was granted; a
                                // denial shows a toast and leaves the screen as it was.
                                if (aBoolean) {
                                    Intent intent = new Intent(ForgetPwdActivity.this, ScanCodeActivity_v2.class);
                                    intent.putExtra("capturetype", 3);
                                    openActivityByIntent(intent);
                                } else {
                                    ToastUtil.showShort("因相机权限未开启，该功能无法使用，请去设置中开启。");
                                }
                            }
                        });

                break;
            }
            case R.id.next:
                // Each check that fails shows a toast and breaks, so the user sees only the first
                // problem. The checks run in this order: empty ID, ID converting to 0, empty
                // phone, then a phone rejected by FormatUtils.isTel.
                if (TextUtils.isEmpty(getShopperId())) {
                    ToastUtil.showShort("请输入店铺ID~");
                    break;
                }

                // Rejects an ID whose integer value is 0, for example "000".
                if (TypeUtils.getInt(getShopperId()) == 0) {
                    ToastUtil.showShort("请输入正确的店铺ID~");
                    break;
                }

                if (TextUtils.isEmpty(getTelPhone())) {
                    ToastUtil.showShort("请输入手机号~");
                    // Only the phone checks move focus, to the phone field; ID errors leave focus
                    // where it is.
                    currentFocus(forgot_telePhone);
                    break;
                }

                if (!FormatUtils.isTel(getTelPhone())) {
                    ToastUtil.showShort("请输入正确的手机号！");
                    currentFocus(forgot_telePhone);
                    break;
                }

                Intent intent = new Intent(this, CodeConfirmActivity.class);
                intent.putExtra("mobile", getTelPhone());
                // The shop ID is sent as the converted int rather than the typed text, while the
                // phone is sent as the trimmed string.
                intent.putExtra("shopperId", TypeUtils.getInt(getShopperId()));
                openActivityByIntent(intent);
                break;
        }
    }

    private void currentFocus(EditText editText) {
        editText.setFocusable(true);
        editText.requestFocus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both getters trim, so input of only spaces counts as empty in the checks above.
     */
    private String getShopperId() {
        return forgot_shopperId.getText().toString().trim();
    }

    private String getTelPhone() {
        return forgot_telePhone.getText().toString().trim();
    }

}

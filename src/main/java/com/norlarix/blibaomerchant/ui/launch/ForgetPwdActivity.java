/*
 * Collects a shop ID and a phone number for password recovery and hands them to the code
 * confirmation screen. The shop ID can be typed or scanned: the scan button asks for camera
 * permission and opens the scanner. Any shop ID posted on the event bus with the capture tag is
 * written into the field. Registration on the default event bus happens in initView and is undone
 * in onDestroy, and a setting_finish event carrying true closes this screen.
 */
package com.norlarix.blibaomerchant.ui.launch;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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

import rx.functions.Action1;

public class ForgetPwdActivity extends MVPActivity {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.forgot_shopperId)
    EditText forgot_shopperId;
    @BindView(R.id.forgot_telePhone)
    EditText forgot_telePhone;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_forget_pwd);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        title_tv.setText(R.string.forgot_find);
    }

    @Subscriber(tag = "capture_obtain_shopperid")
    public void getStoreId(String storeId) {
        // The cursor moves to the end of the inserted ID, so further typing appends to it.
        forgot_shopperId.setText(storeId);
        forgot_shopperId.setSelection(storeId.length());
    }

    @Subscriber(tag = "setting_finish")
    public void resultFinish(boolean isfinish){
        if(isfinish){
            this.finish();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.line_back, R.id.login_capture, R.id.next})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.login_capture:
                // The scanner opens only if camera permission is granted; if it is refused, a
                // toast asks the user to enable it in settings.
                RxPermissions permissions = new RxPermissions(ForgetPwdActivity.this);
                permissions.request(Manifest.permission.CAMERA)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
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
            case R.id.line_back:
                closeActivity();
                break;
            case R.id.next:
                // Checks run in order and stop at the first failure. The shop ID must be non-empty
                // and must not parse to 0, then the phone number must be non-empty and pass
                // FormatUtils.isTel. Only phone errors move focus, to the phone field.
                if(TextUtils.isEmpty(getShopperId())){
                    ToastUtil.showShort("请输入店铺ID~");
                    return;
                }
                if(TypeUtils.getInt(getShopperId()) == 0){
                    ToastUtil.showShort("请输入正确的店铺ID~");
                    return;
                }
                if(TextUtils.isEmpty(getTelPhone())){
                    ToastUtil.showShort("请输入手机号~");
                    currentFocus(forgot_telePhone);
                    return;
                }
                if(!FormatUtils.isTel(getTelPhone())){
                    ToastUtil.showShort("请输入正确的手机号！");
                    currentFocus(forgot_telePhone);
                    return;
                }
                // The shop ID is passed as the parsed int, while the phone is passed as trimmed
                // text.
                Intent intent = new Intent(this,CodeConfirmActivity.class);
                intent.putExtra("mobile",getTelPhone());
                intent.putExtra("shopperId",TypeUtils.getInt(getShopperId()));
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
        // Unregistering here matches the registration in initView, so events stop reaching a
        // destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both getters trim their input, so whitespace-only input counts as empty.
     */
    private String getShopperId() {
        return forgot_shopperId.getText().toString().trim();
    }

    private String getTelPhone() {
        return forgot_telePhone.getText().toString().trim();
    }

}

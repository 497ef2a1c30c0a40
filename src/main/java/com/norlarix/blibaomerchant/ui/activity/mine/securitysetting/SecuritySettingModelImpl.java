/*
 * Model for SMS verification. codeSelect asks the server to send a code, and verificationCode
 * checks mobile, code, role and shopperId. Both use the same callback shape, which forwards the
 * raw response text or the error message to the attached view. Each call shows the view's loading,
 * but onFinish is empty, so hiding it is left to the view's onSuccess and onFailure.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.securitysetting;

import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.base.mvp.BaseView;

import java.util.HashMap;
import java.util.Map;

/**
 * 验证码: sends the SMS code to a phone and checks the code typed in. Both answers are the raw JSON
 * text ({"success","msg"[,"code"]}), handed to the view's onSuccess.
 */
public class SecuritySettingModelImpl extends BaseModel<BaseView<String>> {

    public SecuritySettingModelImpl(BaseView<String> view) {
        attachModel(view);
    }

    /**
     * Creates a fresh model on every call; nothing is cached.
     */
    public static SecuritySettingModelImpl getInstance(BaseView<String> view) {
        return new SecuritySettingModelImpl(view);
    }

    /**
     * 发送短信验证码
     */
    public void codeSelect(String mobile) {
        listener.showLoading();
        // Sending uses the upload client, while verification uses the sync client.
        addSubscription(ApiManager.getUploadInstanceStr().getVerificationCode(mobile), callBack());
    }

    /**
     * 校验短信验证码
     */
    public void verificationCode(String mobile, String code, int role, int shopperId) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        map.put("role", role);
        map.put("shopperId", shopperId);
        listener.showLoading();
        addSubscription(ApiManager.getSyncInstanceStr().verifyCode(map), callBack());
    }

    /**
     * A new callback is built per request; the null checks skip delivery when no view is attached.
     */
    private SubscriberCallBack<String> callBack() {
        return new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                if (listener != null) {
                    listener.onSuccess(s);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (listener != null) {
                    listener.onFailure(msg);
                }
            }

            @Override
            protected void onFinish() {
            }
        };
    }
}

/*
 * Fetches one page of members through the member service and reports to the listener attached in
 * the constructor: a successful reply passes its member list to onSuccess, while a false success
 * flag or a request error reaches onFailure with a message.
 */
package com.norlarix.blibaomerchant.ui.fragment.member;

import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.MemberInfo;
import com.norlarix.blibaomerchant.entity.MemberResult;

import java.util.List;

/**
 * 会员数据模型层
 */

public class MemberModel extends BaseModel<MemberContract.InitListener> implements MemberContract.InitModel {
    public MemberModel(MemberContract.InitListener listener) {
        super();
        // Attaches the listener that the callbacks below call.
        attachModel(listener);
    }

    @Override
    public void getMemberData(int shopperId, String sign, int page, int pageSize, String search) {
        addSubscription(ApiManager.getMemberServiceInstance().getMemberData(shopperId, page,pageSize, sign,search), new SubscriberCallBack<MemberResult>() {
            @Override
            protected void onSuccess(MemberResult result) {
                // A null reply calls neither listener method.
                if (result != null) {
                    if (result.isSuccess()) {
                        List<MemberInfo> member = result.getResult();
                        listener.onSuccess(member);
                    } else {
                        // Reuses onFailure, so a rejected request and a transport error reach the
                        // listener the same way.
                        onFailure(result.getMsg());
                    }
                }

            }
            @Override
            protected void onFailure(String msg) {
                listener.onFailure(msg);
            }

            @Override
            protected void onFinish() {

            }
        });
    }

}

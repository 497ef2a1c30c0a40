/*
 * Declares the short-message view callbacks and the presenter operations that the screens in this
 * package share. All view callbacks are empty defaults, so each screen overrides only the results
 * it uses; MsgActivity, for example, replaces showMessageInfoBean.
 */
package com.norlarix.blibaomerchant.ui.activity.shortmsg;

import com.norlarix.blibaomerchant.base.mvp.IView;
import com.norlarix.blibaomerchant.entity.MessageInfoBean;
import com.norlarix.blibaomerchant.entity.MessageOrderBean;
import com.norlarix.blibaomerchant.entity.MessageRecordBean;
import com.norlarix.blibaomerchant.entity.MsgConditionBean;
import com.norlarix.blibaomerchant.entity.MsgCountBean;
import com.norlarix.blibaomerchant.entity.ShortMsgTemplate;

import java.util.List;

public interface MsgContract {
    interface MsgView extends IView {
        default void showMsg(MsgCountBean countBean) {

        }

        default void buyListCallback(List<MessageOrderBean> list) {
        }

        default void showMessageInfoBean(MessageInfoBean msgBean) {

        }

        default void shortMsgTemplateCallBack(ShortMsgTemplate item) {
        }

        default void sendRecordList(List<MessageRecordBean> list) {
        }

        default void sendSuccess() {
        }
    }

    /**
     * The two list queries take a MsgConditionBean, the type that ConditionHelper fills with a
     * type code and a start and end time.
     */
    interface IPresenter {
        void checkMsgCount();

        void findMessageCount();

        void findMessageOrderList(MsgConditionBean condition);

        void findMsgTemplate();

        void findPageMessageRecordList(MsgConditionBean condition);

        void sendMessage(String phone, String message);
    }
}

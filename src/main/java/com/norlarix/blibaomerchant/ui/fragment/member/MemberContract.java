/*
 * Declares the four roles of the member-list screen. The model fetches one page for a shop, the
 * presenter reloads or updates the list, the listener hands back a member list or an error
 * message, and the view shows the list, a loading state and a dialog.
 */
package com.norlarix.blibaomerchant.ui.fragment.member;

import com.norlarix.blibaomerchant.entity.MemberInfo;

import java.util.List;

public interface MemberContract {
    interface InitModel {
        void getMemberData(final int shopperId, final String operation, final int pageNo, final int pageSize, String token);
    }

    interface InitPresenter {
        void reload();

        //更新会员列表数据
        void updateData(String key, int operation, int pageNo);
    }

    interface InitListener {
        //更新会员列表数据
        void onSuccess(List<MemberInfo> memberInfos);

        void onFailure(String msg);
    }

    interface InitView {

        //更新会员列表数据
        void updateView(List<MemberInfo> memberInfos);

        //处理界面交互
        void showLoading(int state);

        void showDialog();

        void hideDialog();
    }
}

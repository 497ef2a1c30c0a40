/*
 * Declares the two sides the pre-order settings presenter sits between. On one side is the view,
 * which receives a loaded setting, loading state and errors. On the other is the model, which
 * reads and saves the setting by shopperId and sends the auto-receive log map to the server, each
 * result wrapped in an Observable.
 */
package com.norlarix.blibaomerchant.ui.activity.mine;

import android.content.Context;

import com.norlarix.blibaomerchant.entity.preorder.PreOrderSetting;

import java.util.Map;

import rx.Observable;

public class AliPreOrderSetContract {

    interface IView {
        /**
         * 设置口碑预点单配置信息
         *
         * @param preOrderSetting 口碑预点单配置
         */
        void setPreSetting(PreOrderSetting preOrderSetting);

        void showLoading();

        void hideLoading();

        void requestFailed(String msg);

        Context getContext();
    }

    interface IModel {
        /**
         * 根据商家id获取口碑预点单配置信息
         *
         * @param shopperId 商家id
         * @return 口碑预点单配置
         */
        Observable<PreOrderSetting> getSettingById(int shopperId);

        /**
         * 修改口碑预点单配置信息
         *
         * @param preOrderSetting 口碑预点单配置
         * @return 保存结果
         */
        Observable<Boolean> savePreSetting(PreOrderSetting preOrderSetting);

        /**
         * Takes the prepared request map and returns the raw response body as a string, which the
         * presenter parses as JSON.
         */
        Observable<String> automaticAcceptOrderLogging(Map<String, Object> params);
    }
}

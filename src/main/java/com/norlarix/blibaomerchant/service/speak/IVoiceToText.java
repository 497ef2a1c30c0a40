package com.norlarix.blibaomerchant.service.speak;

import android.content.Context;

import com.baidu.speech.EventListener;

/**
 * 语音转文字: init 后按住说话 start, 松开 stop 等结果, cancel 放弃本次识别
 */
public interface IVoiceToText {

    void init();

    void start();

    void stop();

    void cancel();

    class Factory {
        /**
         * 讯飞听写, 结果交给 uiCallback。baiduListener 留给百度识别 (EventManager) 的调用方自己注册,
         * 这里不用。
         */
        public static IVoiceToText getInstance(Context context, EventListener baiduListener, IflyIat.IUICallback uiCallback) {
            return new IflyIat(context, uiCallback);
        }
    }
}

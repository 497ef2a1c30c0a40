package com.norlarix.blibaomerchant.service.speak;

import android.content.Context;

/**
 * 语音播报的实现
 */
public class SpeakFactory {

    /** type 0: 系统的 TextToSpeech (目前唯一的实现, 其他值同样用它) */
    public static ISpeak getSpeakInstance(Context context, int type) {
        return new SysSpeak(context);
    }
}

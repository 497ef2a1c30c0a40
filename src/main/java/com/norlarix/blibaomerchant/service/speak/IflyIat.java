/*
 * init must run before start, stop or cancel, because those use the recognizer it creates; before
 * init that field is null. start empties the shared result buffer and registers this object as the
 * recognition listener. Segments of one session are appended in arrival order and handed over
 * together when the last one arrives. Only onResult and onError act; the other listener callbacks
 * are empty.
 */
package com.norlarix.blibaomerchant.service.speak;

import android.content.Context;
import android.os.Bundle;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;

/**
 * 讯飞语音听写 (SpeechUtility 已在 MyApplicationLike 里初始化): 结果为纯文本, 一次识别的
 * 各段结果拼起来, 最后一段到达时回调 uiCallback(文字, 1); 出错时回调 uiCallback("", -1)。
 */
public class IflyIat implements IVoiceToText, RecognizerListener {

    public interface IUICallback {
        /** state 1: 识别完成, -1: 录音或识别失败 */
        void uiCallback(String recognition, int state);
    }

    private final Context context;
    private final IUICallback callback;
    private SpeechRecognizer recognizer;
    private final StringBuilder result = new StringBuilder();

    public IflyIat(Context context, IUICallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void init() {
        recognizer = SpeechRecognizer.createRecognizer(context, new InitListener() {
            @Override
            public void onInit(int code) {
            }
        });
        recognizer.setParameter("domain", "iat");
        recognizer.setParameter("language", "zh_cn");
        recognizer.setParameter("accent", "mandarin");
        // The plain result type makes getResultString return text that can be appended directly,
        // with no JSON to parse.
        recognizer.setParameter("result_type", "plain");
        // asr_ptt set to 0 asks for results without punctuation.
        recognizer.setParameter("asr_ptt", "0");
    }

    @Override
    public void start() {
        // Clearing here keeps text from the previous session out of this session's result.
        result.setLength(0);
        recognizer.startListening(this);
    }

    @Override
    public void stop() {
        recognizer.stopListening();
    }

    @Override
    public void cancel() {
        recognizer.cancel();
    }

    @Override
    public void onResult(RecognizerResult recognizerResult, boolean isLast) {
        result.append(recognizerResult.getResultString());
        // Middle segments are only buffered. For example, segments "今天" then "下雨", with isLast on
        // the second, give one callback with "今天下雨" and state 1.
        if (isLast && callback != null) {
            callback.uiCallback(result.toString(), 1);
        }
    }

    @Override
    public void onError(SpeechError speechError) {
        // An error reports an empty string, not the partial text already buffered.
        if (callback != null) {
            callback.uiCallback("", -1);
        }
    }

    @Override
    public void onVolumeChanged(int volume, byte[] data) {
    }

    @Override
    public void onBeginOfSpeech() {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
    }
}

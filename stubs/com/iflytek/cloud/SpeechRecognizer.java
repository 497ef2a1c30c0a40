// Stand-in for iFlytek's SpeechRecognizer (com.iflytek.cloud), written from the app's calls.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Speech recognition is a remote service: this recognizer hears nothing. A session started with
 * startListening ends, once stopListening is called, with "no match" (error 10118) on the main thread.
 */
public class SpeechRecognizer {
    private RecognizerListener listener;

    public static SpeechRecognizer createRecognizer(Context context, InitListener initListener) {
        if (initListener != null) {
            initListener.onInit(0);
        }
        return new SpeechRecognizer();
    }

    public boolean setParameter(String key, String value) {
        return true;
    }

    public int startListening(RecognizerListener listener) {
        this.listener = listener;
        listener.onBeginOfSpeech();
        return 0;
    }

    public void stopListening() {
        final RecognizerListener l = listener;
        listener = null;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    l.onEndOfSpeech();
                    l.onError(new SpeechError(10118, "您好像没有说话哦"));
                }
            });
        }
    }

    public void cancel() {
        listener = null;
    }
}

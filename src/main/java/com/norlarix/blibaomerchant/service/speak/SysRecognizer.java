/*
 * Wraps the platform SpeechRecognizer behind the IVoiceToText interface and registers itself as
 * that recognizer's RecognitionListener, so every recognition callback arrives on this same
 * object. init builds the recognizer from the stored Context. The static isRecognitionAvailable
 * check asks the PackageManager whether any recognition service is installed.
 */
package com.norlarix.blibaomerchant.service.speak;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;

import java.util.List;

/**
 * 调用系统的语音识别
 */
public class SysRecognizer implements IVoiceToText, RecognitionListener{

    /**
     * Kept for the life of this object and used by init each time a recognizer is created.
     */
    private Context context;
    /**
     * Null until init runs, and replaced on every later init call.
     */
    SpeechRecognizer recognizer;

    public SysRecognizer(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {

    }

    @Override
    public void cancel() {

    }

    /**
     * Destroys any earlier recognizer before creating a new one, so a second init does not leave
     * the first instance connected. The new instance sends all callbacks to this object.
     */
    @Override
    public void init() {
        if (recognizer != null) {
            recognizer.destroy();
        }
        recognizer = SpeechRecognizer.createSpeechRecognizer(context);
        recognizer.setRecognitionListener(this);
    }

    @Override
    public void onReadyForSpeech(Bundle bundle) {

    }

    @Override
    public void onBeginningOfSpeech() {

    }

    @Override
    public void onRmsChanged(float rmsDb) {

    }

    @Override
    public void onBufferReceived(byte[] bytes) {

    }

    @Override
    public void onEndOfSpeech() {

    }

    @Override
    public void onError(int error) {

    }

    @Override
    public void onResults(Bundle results) {

    }

    @Override
    public void onPartialResults(Bundle partialResults) {

    }

    @Override
    public void onEvent(int eventType, Bundle params) {

    }
    /**
     * Returns true when at least one installed service answers the RecognitionService interface
     * intent. A null or empty query result gives false.
     */
    public static boolean isRecognitionAvailable(Context context) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> list = pm.queryIntentServices(new Intent(RecognitionService.SERVICE_INTERFACE), 0);
        return list != null && list.size() != 0;
    }
}

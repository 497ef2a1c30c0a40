/*
 * init creates the engine asynchronously, and onInit later sets ready. addText and the flush in
 * onInit share this object's lock, so text added during the flush waits and keeps its order. clean
 * returns to not ready with no engine, so init must run again before anything is spoken.
 */
package com.norlarix.blibaomerchant.service.speak;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 用系统 TextToSpeech 播报中文, 按 addText 的顺序排队; 引擎就绪前加入的文字在就绪后播出
 */
public class SysSpeak implements ISpeak, TextToSpeech.OnInitListener {

    private final Context context;
    private TextToSpeech tts;
    private boolean ready;
    private final List<String> pending = new ArrayList<>();
    private int utterance;

    public SysSpeak(Context context) {
        this.context = context;
    }

    @Override
    public void init() {
        tts = new TextToSpeech(context, this);
    }

    @Override
    public void onInit(int status) {
        // A failed init, or one arriving after clean set tts to null, leaves ready false and the
        // pending text unspoken.
        if (status != TextToSpeech.SUCCESS || tts == null) return;
        tts.setLanguage(Locale.CHINA);
        synchronized (this) {
            ready = true;
            for (String text : pending) {
                speak(text);
            }
            pending.clear();
        }
    }

    @Override
    public synchronized void addText(String text) {
        if (ready) {
            speak(text);
        } else {
            pending.add(text);
        }
    }

    private void speak(String text) {
        // QUEUE_ADD appends after current speech instead of interrupting it. The counter gives
        // each utterance its own id, e.g. speak0, then speak1.
        tts.speak(text, TextToSpeech.QUEUE_ADD, null, "speak" + (utterance++));
    }

    @Override
    public synchronized void clean() {
        pending.clear();
        ready = false;
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            tts = null;
        }
    }
}

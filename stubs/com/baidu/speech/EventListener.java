// Stand-in for Baidu speech's EventListener (com.baidu.speech), written from the app's calls.
package com.baidu.speech;

/**
 * Receives the recogniser's events, e.g. "asr.partial" and "asr.finish", with their JSON.
 */
public interface EventListener {
    void onEvent(String name, String params, byte[] data, int offset, int length);
}

// Stand-in for Baidu speech's EventManager (com.baidu.speech), written from the app's calls.
package com.baidu.speech;

/**
 * Takes commands such as "asr.start", "asr.stop" and "asr.cancel" and reports to its listeners.
 */
public interface EventManager {

    void registerListener(EventListener listener);

    void unregisterListener(EventListener listener);

    void send(String name, String params, byte[] data, int offset, int length);
}

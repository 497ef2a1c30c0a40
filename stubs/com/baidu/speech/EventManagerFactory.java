// Stand-in for Baidu speech's EventManagerFactory (com.baidu.speech), written from the app's calls.
package com.baidu.speech;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Speech recognition is a remote service: the recogniser made here hears nothing. Each session
 * ended with "asr.stop" finishes with "asr.finish" carrying a no-result error, so the app resets
 * for the next try; "asr.cancel" ends it silently.
 */
public class EventManagerFactory {

    /** The "asr.finish" JSON of a session that recognised nothing. */
    static final String NO_RESULT = "{\"error\":7,\"sub_error\":7001,\"desc\":\"No recognition result match\"}";

    public static EventManager create(Context context, String name) {
        return new EventManager() {
            private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
            private final Handler handler = new Handler(Looper.getMainLooper());
            private boolean running;

            @Override
            public void registerListener(EventListener listener) {
                listeners.add(listener);
            }

            @Override
            public void unregisterListener(EventListener listener) {
                listeners.remove(listener);
            }

            @Override
            public void send(String command, String params, byte[] data, int offset, int length) {
                if ("asr.start".equals(command)) {
                    running = true;
                } else if ("asr.cancel".equals(command)) {
                    running = false;
                } else if ("asr.stop".equals(command) && running) {
                    running = false;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            for (EventListener l : listeners) {
                                l.onEvent("asr.finish", NO_RESULT, null, 0, 0);
                            }
                        }
                    });
                }
            }
        };
    }
}

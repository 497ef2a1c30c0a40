// Stand-in for iFlytek's SpeechError (com.iflytek.cloud), written from the app's calls.
package com.iflytek.cloud;

public class SpeechError extends Exception {

    /** code: the service's error number (the app reads only that an error came). */
    public SpeechError(int code, String description) {
        super(description);
    }
}

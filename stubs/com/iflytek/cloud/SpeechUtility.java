// Stand-in for iFlytek's SpeechUtility (com.iflytek.cloud), written from the app's calls.
package com.iflytek.cloud;

import android.content.Context;

/**
 * Sets up the iFlytek speech service, a remote service: this stand-in connects to nothing.
 */
public class SpeechUtility {

    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility();
    }
}

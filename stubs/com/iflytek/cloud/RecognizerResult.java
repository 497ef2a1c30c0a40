// Stand-in for iFlytek's RecognizerResult (com.iflytek.cloud), written from the app's calls.
package com.iflytek.cloud;

public class RecognizerResult {
    private final String text;

    public RecognizerResult(String text) {
        this.text = text;
    }

    public String getResultString() {
        return text;
    }
}

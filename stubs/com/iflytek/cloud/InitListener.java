// Stand-in for iFlytek's InitListener (com.iflytek.cloud), written from the app's calls.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}

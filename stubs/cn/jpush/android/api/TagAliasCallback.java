// Stand-in for JPush's TagAliasCallback (cn.jpush.android.api), written from the app's calls.
package cn.jpush.android.api;

import java.util.Set;

/**
 * Told how setting an alias or tags went: code 0 is success, 6002 a timeout.
 */
public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}

/*
 * requestPermissions first drops permissions already held, so only the missing ones reach the
 * system and a repeated call asks for less. One RequestFragment per activity is found by TAG and
 * reused across calls, and it holds the current listener. Its result handler accepts only
 * REQUEST_CODE and clears the listener before calling it, so each listener is answered at most
 * once.
 */
package com.norlarix.blibaomerchant.permission;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions on behalf of an activity. Permissions already held go straight to
 * onGranted; otherwise the system asks the user (through a view-less fragment added to the
 * activity, which receives the answer) and the listener gets onGranted, or onDenied with the
 * permissions still refused.
 */
public class PermissionUtil {
    private static final String TAG = "PermissionUtil";
    private static final int REQUEST_CODE = 42;
    private final FragmentActivity activity;

    public PermissionUtil(FragmentActivity activity) {
        this.activity = activity;
    }

    public void requestPermissions(String[] permissions, PermissionListener listener) {
        // The denied list keeps the order of the permissions array. An empty array gives an empty
        // list and an immediate onGranted.
        List<String> denied = denied(permissions);
        if (denied.isEmpty()) {
            listener.onGranted();
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
        // An attached fragment is reused instead of adding a second one.
        // commitNowAllowingStateLoss attaches the new one synchronously, so requestPermissions
        // below runs on an added fragment even after state was saved.
        if (fragment == null) {
            fragment = new RequestFragment();
            fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        // This replaces any listener still waiting, so a second request before the first answer
        // leaves only the newer listener to be called.
        fragment.listener = listener;
        fragment.requestPermissions(denied.toArray(new String[0]), REQUEST_CODE);
    }

    private List<String> denied(String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    public static class RequestFragment extends Fragment {
        PermissionListener listener;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // Results with another request code are ignored, as are results arriving when no
            // listener is set or the listener was already used.
            if (requestCode != REQUEST_CODE || listener == null) {
                return;
            }
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                // A permission with no matching grantResults entry counts as denied. For example,
                // permissions [A, B] with grantResults [GRANTED] gives denied [B].
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                }
            }
            // The listener is cleared before the callback. A callback that starts a new request
            // can then set a fresh listener without it being wiped here afterwards.
            PermissionListener l = listener;
            listener = null;
            if (denied.isEmpty()) {
                l.onGranted();
            } else {
                l.onDenied(denied);
            }
        }
    }
}

package com.norlarix.blibaomerchant.permission;

import java.util.List;

public interface PermissionListener {

    /**
     * Every permission asked for is held.
     */
    void onGranted();

    /**
     * Some were refused: the refused ones, in the order asked.
     */
    void onDenied(List<String> deniedPermissionList);
}

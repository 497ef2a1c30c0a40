/*
 * Adds to group naming a View supplied for each position's group.
 */
package com.norlarix.blibaomerchant.ui.view.decoration.listener;

import android.view.View;

public interface PowerGroupListener extends GroupListener {
    /** 获取组View内容 */
    public View getGroupView(int position);
}

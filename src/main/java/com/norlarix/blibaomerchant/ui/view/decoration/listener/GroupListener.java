/*
 * Maps a list position to the name of its group.
 */
package com.norlarix.blibaomerchant.ui.view.decoration.listener;

public interface GroupListener {
    public String getGroupName(int position);
}

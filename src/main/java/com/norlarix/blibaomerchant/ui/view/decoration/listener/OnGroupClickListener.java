package com.norlarix.blibaomerchant.ui.view.decoration.listener;

/**
 * Receives a click together with its position and an id.
 */
public interface OnGroupClickListener {
    /** Item被点击的回调
     * @param position  当前点击的 position
     * @param id        当前item的id
     */
    void onClick(int position, int id);
}

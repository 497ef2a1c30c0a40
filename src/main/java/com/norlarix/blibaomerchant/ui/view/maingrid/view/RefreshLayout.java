package com.norlarix.blibaomerchant.ui.view.maingrid.view;

/**
 * 下拉刷新布局: RefreshHeader 随它的状态变化 (reset / pull / refreshing / complete)。
 */
public final class RefreshLayout {

    /** 下拉刷新状态 */
    public enum State {
        RESET, PULL, REFRESHING, COMPLETE
    }

    private RefreshLayout() {
    }
}

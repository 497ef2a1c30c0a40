package com.norlarix.blibaomerchant.ui.view.maingrid.view;

/**
 * 下拉刷新视图接口
 */
public interface RefreshHeader {

    /**
     * 状态还原
     */
    void reset();

    /**
     * 下拉位置变化
     *
     * @param headOffset     header的偏移量
     * @param headHeight     header的高度
     * @param loadMorePanelOffset loadMorePanel的偏移量
     * @param loadFinishing   是否加载完成
     * @param mState       下拉刷新状态
     */
    void onPositionChange(float headOffset, float headHeight, float loadMorePanelOffset, boolean loadFinishing, RefreshLayout.State mState);

    /** 刷新中 */
    void refreshing();

    /** 刷新完成 */
    void complete();

    /** 准备刷新 */
    void pull();

}

/*
 * Adds paging to a ListView through its own scroll listener. onScroll records the last visible
 * position and the item count, and when scrolling stops on the last row, loadMore shows a loading
 * footer and calls onLoad. The loading flag blocks further calls until the caller runs
 * loadComplete, and the no-more-data flag blocks them until it is cleared.
 */
package com.norlarix.blibaomerchant.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView that asks for the next page (OnLoadListener.onLoad) when scrolled to its last row.
 * initFootView(true) turns loading more on, loadComplete() ends one load, and
 * initNoDataFootView(true) shows that nothing more is left.
 */
public class LoadListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnLoadListener {
        void onLoad();
    }

    private final TextView footer;
    private OnLoadListener onLoadListener;
    private boolean loadEnabled = true;
    private boolean noMoreData;
    private boolean loading;
    private int lastVisible;
    private int totalCount;

    public LoadListView(Context context) {
        this(context, null);
    }

    public LoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, 24, 0, 24);
        // Added in the constructor, so it is in place before any adapter is set; the footer row
        // cannot be selected.
        addFooterView(footer, null, false);
        footer.setVisibility(GONE);
        setOnScrollListener(this);
    }

    public void setOnLoadListener(OnLoadListener listener) {
        this.onLoadListener = listener;
    }

    /** Turns loading of further pages on or off. */
    public void initFootView(boolean enable) {
        loadEnabled = enable;
        // A no-more-data footer that is showing stays visible.
        if (!enable && !noMoreData) {
            footer.setVisibility(GONE);
        }
    }

    /** Shows or hides the "no more data" footer. */
    public void initNoDataFootView(boolean show) {
        noMoreData = show;
        footer.setText("没有更多数据了");
        footer.setVisibility(show ? VISIBLE : GONE);
    }

    public void loadComplete() {
        loading = false;
        // A no-more-data footer that is showing stays up.
        if (!noMoreData) {
            footer.setVisibility(GONE);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Example: first visible 12 with 8 rows visible gives last 19, so with 20 items counted,
        // stopping here loads the next page; a count of 0 never loads.
        if (scrollState == SCROLL_STATE_IDLE && lastVisible == totalCount - 1 && totalCount > 0) {
            loadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        lastVisible = firstVisibleItem + visibleItemCount - 1;
        totalCount = totalItemCount;
    }

    private void loadMore() {
        if (!loadEnabled || noMoreData || loading || onLoadListener == null) {
            return;
        }
        loading = true;
        footer.setText("加载中...");
        footer.setVisibility(VISIBLE);
        onLoadListener.onLoad();
    }
}

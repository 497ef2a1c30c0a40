// Stand-in for CoolRefreshView (com.shizhefei.view.coolrefreshview.PullHeader): the header a CoolRefreshView
// shows above its content while pulled, told how far it is pulled and when a refresh starts and ends.
package com.shizhefei.view.coolrefreshview;

import android.view.View;

public interface PullHeader {
    /** The header's view, created once when the header is set. */
    View onCreateView(CoolRefreshView refreshView);

    /** distance: how far the content is pulled down now; refreshDistance: the distance that starts a refresh. */
    void onPositionChange(CoolRefreshView refreshView, int distance, int refreshDistance);

    /** A refresh has started (released past the distance, or setRefreshing(true)). */
    void onRefreshing(CoolRefreshView refreshView);

    /** The refresh has ended (setRefreshing(false)) and the header is hidden again. */
    void onReset(CoolRefreshView refreshView);
}

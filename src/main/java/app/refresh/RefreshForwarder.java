/*
 * Listener that SwipeRefreshHelper installs on its layout. Each swipe gesture calls the helper's
 * refresh, which passes it on to the listener the helper currently holds.
 */
package app.refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 将SwipeRefreshLayout的刷新事件转发给SwipeRefreshHelper
 */

public final class RefreshForwarder implements SwipeRefreshLayout.OnRefreshListener {
    public final SwipeRefreshHelper helper;

    public RefreshForwarder(SwipeRefreshHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onRefresh() {
        helper.refresh();
    }
}

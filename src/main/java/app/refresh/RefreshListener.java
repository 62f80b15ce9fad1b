/*
 * Refresh listener that QuickRecyclerHelper sets on its SwipeRefreshHelper. Each pull-to-refresh
 * calls the owner's onPullRefresh, which asks the ItemLoadListener for data.
 */
package app.refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新时通知QuickRecyclerHelper
 */

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final QuickRecyclerHelper owner;

    public RefreshListener(QuickRecyclerHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onRefresh() {
        owner.onPullRefresh();
    }
}

/*
 * Puts one indirection between a SwipeRefreshLayout and its refresh listener. Creation installs a
 * RefreshForwarder on the layout, and each gesture then goes through refresh to whichever listener
 * was set last. This lets the listener be swapped, or set after construction, without touching the
 * layout. Gestures are dropped while the listener is null.
 */
package app.refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 用于管理SwipeRefreshLayout
 */

public class SwipeRefreshHelper {

    private final SwipeRefreshLayout refreshLayout;
    private SwipeRefreshLayout.OnRefreshListener listener;
    private SwipeRefreshHelper(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        bindListener();
    }

    /**
     * Create swipe refresh helper
     *
     * @param refreshLayout refresh layout
     * @return helper
     */
    public static SwipeRefreshHelper create(SwipeRefreshLayout refreshLayout) {
        return new SwipeRefreshHelper(refreshLayout);
    }

    private void bindListener() {
        // A null layout is tolerated: no forwarder is installed, and refresh then runs only when
        // it is called directly.
        if(refreshLayout == null) {
            return ;
        }
        refreshLayout.setOnRefreshListener(new RefreshForwarder(this));
    }

    private void notifyRefresh() {
        if(listener != null ) {
            listener.onRefresh();
        }
    }

    public SwipeRefreshLayout.OnRefreshListener getListener() {
        return listener;
    }

    public SwipeRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public void refresh() {
        notifyRefresh();
    }

    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        this.listener = listener;
    }
}

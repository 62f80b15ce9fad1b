/*
 * Adapter load-more listener that hands each load-more event to its QuickRecyclerHelper, whose
 * onLoadMore requests the current page.
 */
package app.refresh;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

/**
 * 加载更多时通知QuickRecyclerHelper
 */

public final class LoadMoreForwarder implements OnLoadMoreListener {
    public final QuickRecyclerHelper owner;

    public LoadMoreForwarder(QuickRecyclerHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onLoadMore() {
        owner.onLoadMore();
    }
}

/*
 * Wires a RecyclerView to a BaseQuickAdapter and keeps track of paging. A Builder gathers the
 * views, listeners and options, and the private constructor applies them in setUp: animators,
 * layout manager, divider, swipe refresh and the load-more footer. Gestures flow outward as
 * follows: a pull-to-refresh reaches onPullRefresh and the ItemLoadListener, and a load-more
 * reaches onLoadMore and the PageLoadListener. Results come back through addAll, insertAtTop,
 * replaceData or insertData. These replace the list on the first page and append otherwise,
 * advance pageIndex, set the footer by comparing the batch size to pageSize, and stop the spinner
 * after a delay.
 */
package app.refresh;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.BaseAnimation;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hd.whale.normal.recyclerview.RecyclerItemDecoration;

import app.util.DensityUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * <p>
 *     封装RecyclerView与BaseQuickAdapter,
 *     包含分页和加载更多的逻辑
 * </p>
 * @param <T> 列表数据类型
 */

public class QuickRecyclerHelper<T> {
    // 状态
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({STATUS_DEFAULT, STATUS_LOADING, STATUS_FAIL, STATUS_END,STATUS_COMPLETE})
    public @interface LoadMoreStatus {
    }

    /**
     * STATUS_DEFAULT has no case in applyLoadMoreStatus, so passing it changes nothing. Values
     * outside these five are ignored the same way.
     */
    public static final int STATUS_DEFAULT = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_FAIL = 2;
    public static final int STATUS_END = 3;
    public static final int STATUS_COMPLETE = 4;
    private final ItemLoadListener itemLoadListener;
    private final PageLoadListener pageLoadListener;
    private final boolean loadMoreEnabled;
    private final Context context;
    private final BaseQuickAdapter<T, BaseViewHolder> adapter;
    private final RecyclerView recyclerView;
    private final int pageSize;
    /**
     * Page numbers start at 1. pageIndex holds the next page to request and is set back to this
     * value by resetPage and replaceData.
     */
    private final int firstPage = 1;
    /**
     * Bound to the main looper, so StopRefreshTask touches the refresh layout on the UI thread
     * whichever thread schedules it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int pageIndex = 1;
    /**
     * Created on the first post and then reused, so removeCallbacks can cancel a pending stop
     * before a new one is scheduled.
     */
    private Runnable stopRefreshTask;
    /**
     * Null when the builder had no SwipeRefreshLayout; setRefreshing then does nothing.
     */
    private SwipeRefreshHelper swipeHelper;


    /**
     * setUp runs last because it reads the context, adapter, recyclerView and loadMoreEnabled
     * values assigned above.
     */
    private QuickRecyclerHelper(Builder<T> builder) {

        this.context = Builder.getContext(builder);
        this.adapter = Builder.getAdapter(builder);
        this.recyclerView = Builder.getRecyclerView(builder);
        this.itemLoadListener = Builder.getItemLoadListener(builder);
        this.pageLoadListener = Builder.getPageLoadListener(builder);
        pageIndex = firstPage;
        this.pageSize = Builder.getPageSize(builder);
        this.loadMoreEnabled = Builder.isLoadMore(builder);

        setUp(builder);
    }

    /**
     * The adapter animation defaults to FadeScaleAnimation, the layout manager to a non-reversed
     * LinearLayoutManager in the builder's orientation, and the divider to a transparent 10 dp
     * gap. Each default is used only when the builder left that option null.
     */
    private void setUp(Builder<T> builder) {

        // Builder.build fills in a DefaultItemAnimator when none was set, so this check passes for
        // helpers made through build.
        if (Builder.getItemAnimator(builder) != null) {
            recyclerView.setItemAnimator(Builder.getItemAnimator(builder));
        }
        BaseAnimation adapterAnimation = Builder.getAdapterAnimation(builder);
        if (adapterAnimation == null) {
            adapterAnimation = new FadeScaleAnimation();
        }
        adapter.setAdapterAnimation(adapterAnimation);

        if (Builder.getLayoutManager(builder) == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, Builder.getOrientation(builder), false);
            recyclerView.setLayoutManager(linearLayoutManager);
        } else {
            recyclerView.setLayoutManager(Builder.getLayoutManager(builder));
        }
        recyclerView.setAdapter(adapter);

        if (Builder.isDecorationEnabled(builder)) {
            RecyclerView.ItemDecoration decoration = Builder.getItemDecoration(builder);
            if (decoration == null) {
                decoration = new RecyclerItemDecoration(context).setDivider(android.R.color.transparent, DensityUtil.dp2px(10.0F));
            }
            recyclerView.addItemDecoration(decoration);
        }

        SwipeRefreshLayout refreshLayout;
        if ((refreshLayout = Builder.getRefreshLayout(builder)) != null) {
            // SwipeRefreshHelper installs its own listener on the layout. It then forwards each
            // gesture to RefreshListener, which calls onPullRefresh.
            swipeHelper = SwipeRefreshHelper.create(refreshLayout);
            swipeHelper.setOnRefreshListener(new RefreshListener(this));
        }

        // The library's getLoadMoreModule works only for adapters that implement LoadMoreModule.
        // That is why insertData checks instanceof before it sets a status.
        if (loadMoreEnabled) {
            BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
            loadMoreModule.setEnableLoadMore(true);
            loadMoreModule.setLoadMoreView(new CustomLoadMoreView());//这里可以自定义啊
            loadMoreModule.setAutoLoadMore(Builder.isAutoLoadMore(builder));//是否启动自动加载更多
            loadMoreModule.setOnLoadMoreListener(new LoadMoreForwarder(this));
        }
    }

    private void cancelRefresh() {
        setRefreshing(false);
    }

    /**
     * Passes the current pageIndex to the listener and advances the index at once. Nothing is
     * requested when no ItemLoadListener was set.
     */
    private void loadNextItem() {
        if (itemLoadListener != null) itemLoadListener.onItemLoad(pageIndex++, pageSize);
    }

    private void loadNextPage() {
        // The request gets the current page; insertData advances the index when the page arrives.
        if (pageLoadListener != null) pageLoadListener.onLoadPage(pageIndex, pageSize);
    }

    /**
     * Position -1 means append at the end; on the first page insertData replaces the list instead.
     */
    public void addAll(List<T> datas) {
        insertData(datas, -1);
    }

    /**
     * Inserts at index 0, except on the first page where the list is replaced. The view scrolls to
     * the top in both cases so the new rows are visible.
     */
    public void insertAtTop(List<T> dataList) {
        insertData(dataList, 0);
        recyclerView.scrollToPosition(0);
    }

    public void postStopRefresh() {
        postStopRefreshDelayed(500);
    }

    /**
     * 停止刷新
     *
     * @param delayTime 延迟时间 ms
     */
    public void postStopRefreshDelayed(long delayTime) {
        // A pending stop is cancelled before rescheduling, so the spinner stops only once,
        // delayTime after the latest call. For example, calls at 0 ms and 300 ms with a 500 ms
        // delay stop it at 800 ms.
        if (stopRefreshTask != null) {
            handler.removeCallbacks(stopRefreshTask);
        } else {
            stopRefreshTask = new StopRefreshTask(this);
        }
        handler.postDelayed(stopRefreshTask, delayTime);
    }

    public List<T> getData() {
        return adapter.getData();
    }


    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getFirstPage() {
        return firstPage;
    }

    /**
     * True after resetPage or replaceData until a non-empty batch is inserted, because insertData
     * increments pageIndex for each non-empty batch.
     */
    public boolean isFirstPage() {
        return getPageIndex() == firstPage;
    }

    public void stopRefresh() {
        cancelRefresh();
    }

    /**
     * Reached from RefreshListener on each pull-to-refresh gesture.
     */
    public void onPullRefresh() {
        loadNextItem();
    }

    /**
     * Reached from LoadMoreForwarder when the adapter asks for more items.
     */
    public void onLoadMore() {
        loadNextPage();
    }

    /**
     * Only rewinds the counter. Existing items stay until the next non-empty insertData, which
     * then replaces them because pageIndex equals firstPage.
     */
    public void resetPage() {
        this.pageIndex = firstPage;
    }


    /**
     * Rewinding first makes insertData replace the list rather than append to it. With null or
     * empty data the old list is left as it was and only the footer is set to end.
     */
    public void replaceData(List<T> datas) {
        this.pageIndex = firstPage;
        insertData(datas, -1);
    }

    /**
     * 设置刷新状态
     *
     * @param refreshing 是否刷新
     */
    public void setRefreshing(boolean refreshing) {
        if (swipeHelper != null) {
            swipeHelper.getRefreshLayout().setRefreshing(refreshing);
        }
    }

    /**
     * With gone fixed at false, STATUS_END shows the end footer and never hides it.
     */
    public void setLoadMoreStatus(@LoadMoreStatus int status) {
        applyLoadMoreStatus(status, false);
    }

    /**
     * 获取数据完成的时候可以手动调用(非必现)
     */
    public void applyLoadMoreStatus(@LoadMoreStatus int status, boolean gone) {
        // gone is read only for STATUS_END; every other status ignores it.
        BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
        switch (status) {
            case STATUS_LOADING://正在上拉加载中
                loadMoreModule.loadMoreToLoading();
                break;
            case STATUS_FAIL://上拉加载失败
                loadMoreModule.loadMoreFail();
                break;
            case STATUS_END://加载结束,没有更多
                loadMoreModule.loadMoreEnd(gone);//是否隐藏结束布局
                break;
            case STATUS_COMPLETE://上拉加载完成，加载更多完成
                loadMoreModule.loadMoreComplete();//本次加载完成(并不代表没有数据)
                break;

        }
    }

    /**
     * 显示数据， 并更新上拉刷新和页码状态
     *
     * @param datas    数据列表
     * @param position 插入的位置
     */
    public void insertData(List<T> datas, int position) {
        // Null or empty lists take the else branch: nothing is added, pageIndex stays the same,
        // and the footer goes to end.
        if (datas != null && datas.size() > 0) {
            final int dataSize = datas.size();
            // The first page replaces the whole list; later pages either append or insert at
            // position.
            if (pageIndex == firstPage) {
                adapter.setList(datas);
            } else {
                // A negative or past-the-end position appends. For example, with 5 items, position
                // 5 inserts at the end through addData(5, ...), and position 6 falls back to a
                // plain append.
                if (position < 0 || position > getData().size()) {
                    adapter.addData(datas);
                } else {
                    adapter.addData(position, datas);
                }
            }
            // Advances once per non-empty batch, so the next load-more requests the following
            // page.
            pageIndex++;
            if (adapter instanceof LoadMoreModule) {
                // A short batch counts as the last page. With pageSize 20, a batch of 20 items
                // marks complete and a batch of 7 marks end.
                if (dataSize < pageSize) {
                    setLoadMoreStatus(STATUS_END);
                } else {
                    setLoadMoreStatus(STATUS_COMPLETE);
                }
            }
        } else {
            if (adapter instanceof LoadMoreModule) {
                setLoadMoreStatus(STATUS_END);
            }
        }
        // Also runs for empty results, so the spinner stops whether or not data arrived.
        postStopRefresh();
    }


    /**
     * Receives the page to load and the page size. The implementer fetches the data and passes the
     * result back through insertData, addAll or replaceData.
     */
    public interface PageLoadListener {
        void onLoadPage(int pageIndex, int pageSize);
    }

    public interface ItemLoadListener {
        void onItemLoad(int pageIndex, int pageSize);
    }

    /**
     * Collects options with these defaults: vertical orientation, page size 20, load-more and auto
     * load-more off, divider on. The static getters let the helper's constructor read the private
     * fields.
     */
    public static class Builder<T> {

        private final Context context;
        private final RecyclerView recyclerView;
        private final BaseQuickAdapter<T, BaseViewHolder> adapter;
        private PageLoadListener pageLoadListener;
        private ItemLoadListener itemLoadListener;
        private int orientation = LinearLayoutManager.VERTICAL;
        private boolean loadMore = false;
        private int pageSize = 20;
        private boolean autoLoadMore = false;
        private boolean decorationEnabled = true;
        private RecyclerView.ItemDecoration itemDecoration;
        private RecyclerView.ItemAnimator itemAnimator;
        private RecyclerView.LayoutManager layoutManager;
        private SwipeRefreshLayout refreshLayout;
        private BaseAnimation adapterAnimation;

        /**
         * Without a SwipeRefreshLayout, pull-to-refresh is not wired unless setRefreshLayout
         * supplies one before build.
         */
        public Builder(@NonNull final Context mContext, @NonNull RecyclerView recyclerView, @NonNull BaseQuickAdapter<T, BaseViewHolder> adapter) {
            this(mContext, recyclerView, adapter, null);
        }

        public Builder(@NonNull final Context mContext, @NonNull RecyclerView recyclerView, @NonNull BaseQuickAdapter<T, BaseViewHolder> adapter, SwipeRefreshLayout refreshLayout) {
            this.context = mContext;
            this.recyclerView = recyclerView;
            this.adapter = adapter;
            this.refreshLayout = refreshLayout;
        }

        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public static BaseQuickAdapter getAdapter(Builder builder) {
            return builder.adapter;
        }

        public static int getOrientation(Builder builder) {
            return builder.orientation;
        }


        public static boolean isDecorationEnabled(Builder builder) {
            return builder.decorationEnabled;
        }

        public static RecyclerView.ItemDecoration getItemDecoration(Builder builder) {
            return builder.itemDecoration;
        }

        public static SwipeRefreshLayout getRefreshLayout(Builder builder) {
            return builder.refreshLayout;
        }

        public static boolean isAutoLoadMore(Builder builder) {
            return builder.autoLoadMore;
        }


        public static RecyclerView getRecyclerView(Builder builder) {
            return builder.recyclerView;
        }

        public static ItemLoadListener getItemLoadListener(Builder builder) {
            return builder.itemLoadListener;
        }

        public static PageLoadListener getPageLoadListener(Builder builder) {
            return builder.pageLoadListener;
        }

        public static int getPageSize(Builder builder) {
            return builder.pageSize;
        }

        public static boolean isLoadMore(Builder builder) {
            return builder.loadMore;
        }


        public static RecyclerView.ItemAnimator getItemAnimator(Builder builder) {
            return builder.itemAnimator;
        }

        public static BaseAnimation getAdapterAnimation(Builder builder) {
            return builder.adapterAnimation;
        }

        public static RecyclerView.LayoutManager getLayoutManager(Builder builder) {
            return builder.layoutManager;
        }

        public Builder<T> setItemLoadListener(ItemLoadListener itemLoadListener) {
            this.itemLoadListener = itemLoadListener;
            return this;
        }

        public Builder<T> setDecorationEnabled(boolean isShow) {
            this.decorationEnabled = isShow;
            return this;
        }

        /**
         * Fills in a DefaultItemAnimator so setUp always has an animator to install on the
         * RecyclerView.
         */
        public QuickRecyclerHelper<T> build() {
            if (itemAnimator == null) {
                itemAnimator = new DefaultItemAnimator();
            }
            return new QuickRecyclerHelper(this);
        }

        public Builder<T> setAdapterAnimation(BaseAnimation adapterAnimation) {
            this.adapterAnimation = adapterAnimation;
            return this;
        }

        public Builder<T> setAutoLoadMore(boolean autoLoadMore) {
            this.autoLoadMore = autoLoadMore;
            return this;
        }

        public Builder<T> setItemAnimator(RecyclerView.ItemAnimator itemAnimator) {
            this.itemAnimator = itemAnimator;
            return this;
        }

        public Builder<T> setItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
            this.itemDecoration = itemDecoration;
            return this;
        }

        public Builder<T> setLayoutManager(RecyclerView.LayoutManager layoutManager) {
            this.layoutManager = layoutManager;
            return this;
        }

        /**
         * Must be true for setUp to enable the adapter's load-more footer and forward its events
         * to onLoadMore.
         */
        public Builder<T> setLoadMore(boolean loadMore) {
            this.loadMore = loadMore;
            return this;
        }

        public Builder<T> setPageLoadListener(PageLoadListener pageLoadListener) {
            this.pageLoadListener = pageLoadListener;
            return this;
        }

        public Builder<T> setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        /**
         * Zero or negative sizes are ignored and the previous value is kept, 20 by default.
         * insertData compares each batch against this value to detect the last page.
         */
        public Builder<T> setPageSize(int pageSize) {
            if (pageSize > 0) {
                this.pageSize = pageSize;
            }
            return this;
        }

        public Builder<T> setRefreshLayout(SwipeRefreshLayout refreshLayout) {
            this.refreshLayout = refreshLayout;
            return this;
        }

    }

}

/*
 * Runnable that postStopRefreshDelayed posts on the main-thread handler; when it runs, it hides
 * the owner's refresh spinner.
 */
package app.refresh;

/**
 * 延迟停止刷新动画的任务
 */

public final class StopRefreshTask implements Runnable {
    public final QuickRecyclerHelper owner;

    public StopRefreshTask(QuickRecyclerHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.setRefreshing(false);
    }
}

/*
 * Drains queued GlideDateBeans in batches of up to five, attaching a Glide bitmap request to each
 * and posting each batch to the owning fragment's handler as message code 2. enqueue may run on
 * other threads because pending is a concurrent queue, while batch is touched only within execute.
 * Cancellation discards everything still queued.
 */
package app.scan.task;

import android.os.Message;

import com.solrenia.seach.fragment.AbstractFragment;
import com.solrenia.seach.model.GlideDateBean;

import app.recovery.RecoverManager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class ThumbnailLoadTask extends ScanTask {

    public Queue<GlideDateBean> pending = new ConcurrentLinkedQueue<>();

    public List<GlideDateBean> batch = new ArrayList<>();
    public static final int batchSize = 5;

    private AbstractFragment fragment;

    public ThumbnailLoadTask(AbstractFragment fragment) {
        this.fragment = fragment;
    }

    private void clearPending() {
        this.pending.clear();
    }

    // builds the requests for the current batch and hands them to the fragment's handler
    private void flushBatch() {
        for (GlideDateBean bean : batch) {
            // Each request loads the bean's url as a bitmap with a 0.1 thumbnail pass and the
            // shared Glide options from RecoverManager.
            bean.setRequest(Glide.with(bean.getView()).asBitmap().load(bean.getUrl()).thumbnail(0.1f).apply(RecoverManager.getInstance().getGlideOptions()));
        }
        Message msg = new Message();
        msg.what = 2;
        // The batch is copied into the message because it is cleared right after sending.
        msg.obj = new Object[]{this.fragment, new ArrayList<>(this.batch)};
        this.fragment.getHandler().sendMessage(msg);
        this.batch.clear();
    }

    @Override
    public void execute() {
        while (true) {
            GlideDateBean bean = pending.poll();
            if (bean != null) {
                // The bean just polled is dropped along with the rest of the queue.
                if (this.cancelled) {
                    clearPending();
                    return;
                }
                batch.add(bean);
                if (batch.size() == batchSize) {
                    flushBatch();
                }
            } else {
                break;
            }
        }
        // Leftovers are flushed once the queue is empty; with 12 queued beans the loop sends two
        // batches of five and this sends the last two.
        if (!batch.isEmpty()) {
            if (this.cancelled) {
                clearPending();
                return;
            }
            flushBatch();
        }
    }

    public void enqueue(GlideDateBean glideDateBean) {
        this.pending.offer(glideDateBean);
    }
}

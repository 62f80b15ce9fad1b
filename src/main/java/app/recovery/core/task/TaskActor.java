package app.recovery.core.task;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A worker thread that runs the tasks sent to it one at a time, in the order they were sent.
 */
public class TaskActor implements Runnable {

    private static final AtomicLong ids = new AtomicLong();

    private final long id = ids.incrementAndGet();
    private final BlockingQueue<TaskExecutor> queue = new LinkedBlockingQueue<>();
    // Counts the tasks sent and not yet finished, so a queued task already makes the actor busy.
    private final AtomicInteger pending = new AtomicInteger();
    private final Thread thread;
    private volatile boolean stopped;

    public TaskActor(String name) {
        thread = new Thread(this, name + "-" + id);
        thread.setDaemon(true);
        thread.start();
    }

    public long getId() {
        return id;
    }

    public void send(TaskExecutor task) {
        pending.incrementAndGet();
        queue.offer(task);
    }

    public boolean isBusy() {
        return pending.get() > 0;
    }

    /**
     * The task running now is finished; the ones still queued are dropped.
     */
    public void stop() {
        stopped = true;
        thread.interrupt();
    }

    @Override
    public void run() {
        while (!stopped) {
            TaskExecutor task;
            try {
                task = queue.take();
            } catch (InterruptedException e) {
                return;
            }
            try {
                task.execute();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                pending.decrementAndGet();
            }
        }
    }
}

/*
 * Base class for scan jobs run through the recovery TaskExecutor, holding the host, an id and a
 * cancellation flag that execute implementations poll.
 */
package app.scan.task;

import app.recovery.RecoveryTaskHost;
import app.recovery.core.task.TaskActorIds;
import app.recovery.core.task.TaskExecutor;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class ScanTask<T extends RecoveryTaskHost> implements TaskExecutor{

    // shared counter that hands out task ids
    public static volatile AtomicInteger nextId = new AtomicInteger();

    public int id;
    public T activity;

    /**
     * Volatile so a cancel set on another thread is seen by a running execute.
     */
    public volatile boolean cancelled = false;

    public ScanTask(){

    }

    @Override
    public void setActorId(long actorId) {
        TaskActorIds.record(this, actorId);
    }

}

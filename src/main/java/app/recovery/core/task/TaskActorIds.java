package app.recovery.core.task;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Records the actor each task is given before it is queued there.
 */
public class TaskActorIds {

    private static final Map<TaskExecutor, Long> actorIds = Collections.synchronizedMap(new WeakHashMap<>());

    public static void record(TaskExecutor task, long actorId) {
        actorIds.put(task, actorId);
    }
}

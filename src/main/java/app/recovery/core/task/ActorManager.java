package app.recovery.core.task;

import java.util.Map;

public class ActorManager {

    private static final ActorManager instance = new ActorManager();

    public static ActorManager getInstance() {
        return instance;
    }

    /**
     * An idle actor of the pool; else a new one, while the pool holds fewer than count; else any
     * actor of the pool, which runs the task after the ones it already has.
     */
    public synchronized TaskActor obtainActor(Map<Long, TaskActor> pool, int count, String name) {
        for (TaskActor actor : pool.values()) {
            if (!actor.isBusy()) {
                return actor;
            }
        }
        if (pool.size() < count) {
            TaskActor actor = new TaskActor(name);
            pool.put(actor.getId(), actor);
            ActorRegistry.add(actor);
            return actor;
        }
        return pool.values().iterator().next();
    }
}

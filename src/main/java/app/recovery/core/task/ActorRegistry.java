package app.recovery.core.task;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The pooled actors that are alive, by id.
 */
public class ActorRegistry {

    private static final Map<Long, TaskActor> actors = new ConcurrentHashMap<>();

    public static void add(TaskActor actor) {
        actors.put(actor.getId(), actor);
    }

    public static void remove(long id) {
        actors.remove(id);
    }
}

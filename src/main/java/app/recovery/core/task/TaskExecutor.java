package app.recovery.core.task;

/**
 * A unit of work queued on a TaskActor.
 */
public interface TaskExecutor {

    /**
     * Gives the task the id of the actor it is queued on.
     */
    void setActorId(long actorId);

    void execute();
}

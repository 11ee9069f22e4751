package unnamed;

/**
 * A task handed to MainThreadPoster; subclasses say what it does in run().
 */
public abstract class TaskRunnable implements Runnable {
}

/*
 * Only a holder for the nested abstract type; it has no members of its own.
 */
package unnamed;

/**
 * Holds AsyncTask, a task that makes the next task through createTask (StubTask is one).
 */
public class TaskSupport {
    public abstract static class AsyncTask {
        protected abstract AsyncTask createTask();
    }
}

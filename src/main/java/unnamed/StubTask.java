package unnamed;

/**
 * A stub whose factory method must never be called.
 */
public class StubTask extends TaskSupport.AsyncTask {
    /**
     * Always throws, so any call that reaches this method fails at runtime.
     */
    @Override
    protected TaskSupport.AsyncTask createTask() {
        throw new AbstractMethodError();
    }
}

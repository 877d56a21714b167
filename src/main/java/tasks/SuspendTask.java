package tasks;

/** A named task whose work runs as a suspend call. */
public interface SuspendTask {
    /** Runs the work; returns its result or COROUTINE_SUSPENDED. */
    Object run(coroutine.ContinuationFrame frame);

    String getName();
}

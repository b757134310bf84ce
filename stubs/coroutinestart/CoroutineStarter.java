// Stand-in for Kotlin's coroutine creation and interception: builds a not yet started block.
package coroutinestart;

import continuations.ResultCallback;
import functions.BlockFunction;

public final class CoroutineStarter {
    private CoroutineStarter() {
    }

    /**
     * A callback that, once resumed, runs block with callback as its completion and hands the
     * block's result to callback. Failures are left to the caller, which reports them to reporter.
     */
    public static ResultCallback create(BlockFunction block, ResultCallback callback, ResultCallback reporter) {
        return value -> callback.complete(block.invoke(callback));
    }

    /** No dispatcher here: the block runs on the thread that resumes it. */
    public static ResultCallback intercept(ResultCallback started) {
        return started;
    }
}

// Stand-in for kotlinx's resumeCancellableWith: resumes a created block.
package dispatch;

import continuations.ResultCallback;

public final class ResumeHelper {
    private ResumeHelper() {
    }

    /**
     * Resumes started with value on this thread. Nothing cancels here, so onCancellation is never
     * called; an exception thrown by the block propagates.
     */
    public static void resume(ResultCallback started, Object value, ResultCallback onCancellation) {
        started.complete(value);
    }
}

// Stand-in for a Kotlin suspend lambda: a block called with its completion callback.
package functions;

import continuations.ResultCallback;

public interface BlockFunction {
    /** Runs the block and returns its result. */
    Object invoke(ResultCallback completion);
}

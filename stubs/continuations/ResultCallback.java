// Stand-in for Kotlin's Continuation: receives a result (a value or a Results.Failure).
package continuations;

public interface ResultCallback {
    void complete(Object result);
}

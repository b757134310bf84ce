// Stand-in for Kotlin's CoroutineContext: a set of elements looked up by key.
package tasks;

public interface TaskContext {
    /** The element with key, or null. */
    TaskContextElement get(TaskContextKey key);
}

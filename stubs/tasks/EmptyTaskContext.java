// Stand-in for Kotlin's EmptyCoroutineContext: a context with no elements.
package tasks;

public final class EmptyTaskContext implements TaskContext {
    public static final EmptyTaskContext INSTANCE = new EmptyTaskContext();

    private EmptyTaskContext() {
    }

    @Override
    public TaskContextElement get(TaskContextKey key) {
        return null;
    }
}

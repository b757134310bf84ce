// Stand-in for Kotlin's CoroutineContext.Element: a context of one element, found by its key.
package tasks;

import java.util.Objects;

public interface TaskContextElement extends TaskContext {
    TaskContextKey getKey();

    /** This element when key is its key, else null. */
    @Override
    default TaskContextElement get(TaskContextKey key) {
        return Objects.equals(getKey(), key) ? this : null;
    }
}

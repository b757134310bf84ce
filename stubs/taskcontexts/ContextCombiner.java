// Stand-in for Kotlin's CoroutineContext.plus: joins an element and a context.
package taskcontexts;

import tasks.EmptyTaskContext;
import tasks.TaskContext;
import tasks.TaskContextElement;
import tasks.TaskContextKey;

public final class ContextCombiner {
    private ContextCombiner() {
    }

    /**
     * element alone when context is empty, else a context holding both. Look-ups ask context
     * first, so on a shared key its element wins, as with plus.
     */
    public static TaskContext combine(TaskContextElement element, TaskContext context) {
        if (context == EmptyTaskContext.INSTANCE) {
            return element;
        }
        return new TaskContext() {
            @Override
            public TaskContextElement get(TaskContextKey key) {
                TaskContextElement found = context.get(key);
                return found != null ? found : element.get(key);
            }
        };
    }
}

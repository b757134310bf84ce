// Stand-in for Kotlin's CoroutineContext.Key: identifies one kind of context element.
package tasks;

public class TaskContextKey {
}

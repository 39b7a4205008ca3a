// Stand-in for play-services-tasks' Tasks.forResult (renamed): a task completed with the value.
package v4;

import continuations.Task2;

public final class TaskResults {
    public static Task2 forResult(Object value) {
        return new Task2(value);
    }
}

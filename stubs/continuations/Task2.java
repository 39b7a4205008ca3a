// Stand-in for play-services-tasks' Task as seen by Java callers (renamed): a completed task holding its result.
package continuations;

public final class Task2 {
    public final Object result;

    public Task2(Object result) {
        this.result = result;
    }
}

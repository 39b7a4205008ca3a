// Stand-in for play-services-tasks' SuccessContinuation (renamed).
package continuations;

public interface Hook {
    Task2 then(Object value);
}

// Stand-in for play-services-tasks' OnFailureListener (renamed).
package listeners;

public interface Listener {
    void onFailure(Exception exception);
}

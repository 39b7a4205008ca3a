// Stand-in for a renamed no-argument callback: invoke() runs it.
package X7;

public interface ActionCallback {
    void invoke();
}

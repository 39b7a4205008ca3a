// Stand-in for an AppMetrica throwable predicate interface (renamed).
package handlers;

public interface Handler2 {
    boolean a(Throwable throwable);
}

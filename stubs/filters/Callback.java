// Stand-in for an unidentified String predicate interface (renamed).
package filters;

public interface Callback {
    boolean accept(Object value);
}

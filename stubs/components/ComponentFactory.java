// Stand-in for Firebase's Qualified (renamed): of(Class) = Qualified.unqualified, a key naming a type.
package components;

public final class ComponentFactory {
    public final Class<?> type;

    private ComponentFactory(Class<?> type) {
        this.type = type;
    }

    public static ComponentFactory of(Class<?> type) {
        return new ComponentFactory(type);
    }
}

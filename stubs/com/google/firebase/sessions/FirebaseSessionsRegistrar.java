// Stand-in for Firebase FirebaseSessionsRegistrar's component factories (renamed lambdas): each returns its product, naming the factory and its container.
package com.google.firebase.sessions;

import container.ComponentContainer;

/**
 * Each factory here returns a registrar holding its name and container, whereas Firebase's
 * factories build Sessions components from the container.
 */
public final class FirebaseSessionsRegistrar {
    public final String factory;
    public final ComponentContainer container;

    private FirebaseSessionsRegistrar(String factory, ComponentContainer container) {
        this.factory = factory;
        this.container = container;
    }

    public static Object a(ComponentContainer c) { return new FirebaseSessionsRegistrar("a", c); }
    public static Object c(ComponentContainer c) { return new FirebaseSessionsRegistrar("c", c); }
    public static Object d(ComponentContainer c) { return new FirebaseSessionsRegistrar("d", c); }
    public static Object e(ComponentContainer c) { return new FirebaseSessionsRegistrar("e", c); }
    public static Object f(ComponentContainer c) { return new FirebaseSessionsRegistrar("f", c); }
}

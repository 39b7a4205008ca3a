// Stand-in for Firebase TransportRegistrar's component factories (renamed lambdas): each returns its product, naming the factory and its container.
package com.google.firebase.datatransport;

import container.ComponentContainer;

public final class TransportRegistrar {
    public final String factory;
    public final ComponentContainer container;

    private TransportRegistrar(String factory, ComponentContainer container) {
        this.factory = factory;
        this.container = container;
    }

    public static Object a(ComponentContainer c) { return new TransportRegistrar("a", c); }
    public static Object b(ComponentContainer c) { return new TransportRegistrar("b", c); }
    public static Object c(ComponentContainer c) { return new TransportRegistrar("c", c); }
}

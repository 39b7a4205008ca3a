// Stand-in for Firebase FirebaseInstallationsRegistrar's component factory (renamed lambda): returns its product, holding its container.
package com.google.firebase.installations;

import container.ComponentContainer;

public final class FirebaseInstallationsRegistrar {
    public final ComponentContainer container;

    private FirebaseInstallationsRegistrar(ComponentContainer container) {
        this.container = container;
    }

    public static Object a(ComponentContainer c) { return new FirebaseInstallationsRegistrar(c); }
}

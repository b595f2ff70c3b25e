// Stand-in for Firebase data-transport's TransportRegistrar (a = its component factory body, which builds the
// transport factory): not served here.
package com.google.firebase.datatransport;

import components.ComponentContainer;

public final class TransportRegistrar {
    public static Object a(ComponentContainer container) {
        return new TransportFactory();
    }

    public static final class TransportFactory {
    }
}

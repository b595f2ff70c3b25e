// Stand-in for Firebase data-transport's TransportRegistrar (a = its component factory body, which builds the
// transport factory for the app's context): not served here.
package com.google.firebase.datatransport;

import android.content.Context;

import components.ComponentContainer;

public final class TransportRegistrar {
    private TransportRegistrar() {
    }

    public static Object a(ComponentContainer container) {
        return new TransportFactory(container.get(Context.class).getApplicationContext());
    }

    /** The transport factory of one application context. */
    public static final class TransportFactory {
        public final Context context;

        TransportFactory(Context context) {
            this.context = context;
        }
    }
}

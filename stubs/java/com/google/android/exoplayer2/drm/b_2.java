// Stand-in for the state of ExoPlayer's DefaultDrmSessionManager that androidx.activity.k_2 reaches
// (n = the preacquired session references) and its private PreacquiredSessionReference (d_2).
package com.google.android.exoplayer2.drm;

import java.util.LinkedHashSet;
import java.util.Set;

public class b_2 {
    public final Set<d_2> n = new LinkedHashSet<>();

    public class d_2 {
        public final b_2 this$0 = b_2.this;
        public final DrmSessionEventListener.EventDispatcher c;
        public com.google.android.exoplayer2.drm.d_2 d;
        public boolean e;

        public d_2(DrmSessionEventListener.EventDispatcher eventDispatcher) {
            c = eventDispatcher;
        }
    }
}

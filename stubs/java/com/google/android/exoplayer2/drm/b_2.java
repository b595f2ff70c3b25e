// Stand-in for the state of ExoPlayer's DefaultDrmSessionManager that androidx.activity.k_2 reaches
// (its preacquired session references) and its private PreacquiredSessionReference.
package com.google.android.exoplayer2.drm;

import java.util.LinkedHashSet;
import java.util.Set;

public class b_2 {
    public final Set<PreacquiredSessionReference> preacquiredSessionReferences = new LinkedHashSet<>();

    public class PreacquiredSessionReference {
        public final b_2 this$0 = b_2.this;
        public final DrmSessionEventListener.EventDispatcher eventDispatcher;
        public DrmSession session;
        public boolean isReleased;

        public PreacquiredSessionReference(DrmSessionEventListener.EventDispatcher eventDispatcher) {
            this.eventDispatcher = eventDispatcher;
        }
    }
}

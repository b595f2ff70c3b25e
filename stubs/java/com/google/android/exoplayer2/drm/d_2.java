// Stand-in for the R8-reduced DrmSession handle of the merged lambdas (b = release with an event dispatcher),
// over ExoPlayer's DrmSession.
package com.google.android.exoplayer2.drm;

public class d_2 {
    public final DrmSession session;

    public d_2(DrmSession session) {
        this.session = session;
    }

    public void b(DrmSessionEventListener.EventDispatcher eventDispatcher) {
        session.release(eventDispatcher);
    }
}

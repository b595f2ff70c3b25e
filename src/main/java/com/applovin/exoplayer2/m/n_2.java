/*
 * Delivers video events to an n_2 listener on the thread of a chosen Handler. Callers use the
 * public a_2 methods from any thread. Each one posts a Runnable to the stored Handler, and that
 * Runnable calls a private method which hands the event to the listener through ai_2.a. The public
 * static methods let outside code, such as u_2, reach those private forwarders from its own
 * Runnables. Without a listener the Handler stays null, and every public method does nothing.
 */
package com.applovin.exoplayer2.m;

import android.os.Handler;
import android.os.SystemClock;

import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.l.ai_2;
import com.applovin.exoplayer2.v_2;

public interface n_2 {

    final class a_2 {

        /**
         * Null whenever the listener is null. Every public method checks this field before
         * posting, so a dispatcher built without a listener drops all events.
         */
        private final Handler a;

        private final n_2 b;

        public a_2(Handler handler, n_2 listener) {
            // The handler reaches l.a_2.b only when a listener exists, so a null handler paired
            // with a null listener never goes through that call.
            this.a = listener != null ? com.applovin.exoplayer2.l.a_2.b(handler) : null;
            this.b = listener;
        }

        /**
         * Static bridge to the private b(Exception). u_2 type 0 calls it from its own Runnable, so
         * the event reaches the listener on whatever thread runs that Runnable.
         */
        public static void a(a_2 dispatcher, Exception exc) {
            dispatcher.b(exc);
        }

        public static void c(a_2 dispatcher, v_2 format, h_2 evaluation) {
            dispatcher.b(format, evaluation);
        }

        public static void d(a_2 dispatcher, e_2 counters) {
            dispatcher.c(counters);
        }

        public static void e(a_2 dispatcher, e_2 counters) {
            dispatcher.d(counters);
        }

        public static void f(a_2 dispatcher, String str) {
            dispatcher.b(str);
        }

        public static void h(a_2 dispatcher, o videoSize) {
            dispatcher.b(videoSize);
        }

        public void a(final String str, final long timestamp, final long duration) {
            if (this.a != null) {
                this.a.post(new Runnable() {
                    @Override // java.lang.Runnable
                    public final void run() {
                        n_2.a_2.this.b(str, timestamp, duration);
                    }
                });
            }
        }

        public void a(final String str) {
            if (this.a != null) {
                this.a.post(new Runnable() {
                    @Override // java.lang.Runnable
                    public final void run() {
                        n_2.a_2.this.b(str);
                    }
                });
            }
        }

        /**
         * counters.a() runs here on the calling thread, and again in c on the handler thread
         * before the listener gets the counters. So it runs twice per event when a handler exists,
         * and only once when the handler is null.
         */
        public void b(final e_2 counters) {
            counters.a();
            if (this.a != null) {
                this.a.post(new Runnable() {
                    @Override // java.lang.Runnable
                    public final void run() {
                        // Goes through the static d bridge, which calls c, not d. This event
                        // therefore reaches the listener's b(e_2), while a(e_2) below reaches the
                        // listener's a(e_2).
                        n_2.a_2.d(n_2.a_2.this, counters);
                    }
                });
            }
        }

        public void a(final int count, final long elapsedMs) {
            if (this.a != null) {
                this.a.post(new Runnable() {
                    @Override // java.lang.Runnable
                    public final void run() {
                        n_2.a_2.this.b(count, elapsedMs);
                    }
                });
            }
        }

        public void a(final e_2 counters) {
            if (this.a != null) {
                this.a.post(new Runnable() {
                    @Override // java.lang.Runnable
                    public final void run() {
                        n_2.a_2.this.d(counters);
                    }
                });
            }
        }

        public void a(final Exception exc) {
            if (this.a != null) {
                this.a.post(new Runnable() {
                    @Override // java.lang.Runnable
                    public final void run() {
                        n_2.a_2.this.b(exc);
                    }
                });
            }
        }

        public void a(final long delayMs, final int frames) {
            if (this.a != null) {
                this.a.post(new Runnable() {
                    @Override // java.lang.Runnable
                    public final void run() {
                        n_2.a_2.this.b(delayMs, frames);
                    }
                });
            }
        }

        public void a(final v_2 format, final h_2 evaluation) {
            if (this.a != null) {
                this.a.post(new Runnable() {
                    @Override // java.lang.Runnable
                    public final void run() {
                        n_2.a_2.this.b(format, evaluation);
                    }
                });
            }
        }

        public void a(final Object obj) {
            if (this.a != null) {
                // The time is read before posting, so the listener gets the moment of the call,
                // not of delivery. For example, a 30 ms queue delay leaves the value 30 ms earlier
                // than SystemClock.elapsedRealtime() when the Runnable runs.
                final long elapsedRealtime = SystemClock.elapsedRealtime();
                this.a.post(new Runnable() {
                    @Override // java.lang.Runnable
                    public final void run() {
                        n_2.a_2.this.a(obj, elapsedRealtime);
                    }
                });
            }
        }

        public void a(final o videoSize) {
            if (this.a != null) {
                this.a.post(new Runnable() {
                    @Override // java.lang.Runnable
                    public final void run() {
                        n_2.a_2.this.b(videoSize);
                    }
                });
            }
        }

        /**
         * Each private forwarder runs on the handler thread and passes its arguments unchanged to
         * the listener method of the same shape.
         */
        private void b(String str, long timestamp, long duration) {
            ai_2.a(this.b).a(str, timestamp, duration);
        }

        private void b(String str) {
            ai_2.a(this.b).a(str);
        }

        private void c(e_2 counters) {
            counters.a();
            ai_2.a(this.b).b(counters);
        }

        private void b(int i, long j) {
            ai_2.a(this.b).a(i, j);
        }

        private void d(e_2 counters) {
            ai_2.a(this.b).a(counters);
        }

        private void b(Exception exc) {
            ai_2.a(this.b).a(exc);
        }

        private void b(long j, int i) {
            ai_2.a(this.b).a(j, i);
        }

        /**
         * Calls the deprecated one-argument a_ first and then the two-argument a, so a listener
         * sees every format change through both methods, in that order.
         */
        private void b(v_2 format, h_2 evaluation) {
            ai_2.a(this.b).a_(format);
            ai_2.a(this.b).a(format, evaluation);
        }

        private void a(Object obj, long j) {
            ai_2.a(this.b).a(obj, j);
        }

        private void b(o videoSize) {
            ai_2.a(this.b).a(videoSize);
        }
    }

    void a(String str, long timestamp, long duration);

    void a(String str);

    void b(e_2 counters);

    void a(int i, long j);

    void a(e_2 counters);

    void a(Exception exc);

    void a(long j, int i);

    /**
     * Still called by the dispatcher, just before a(v_2, h_2), for every format change.
     */
    @Deprecated
    void a_(v_2 format);

    void a(v_2 format, h_2 evaluation);

    void a(Object obj, long j);

    void a(o videoSize);
}

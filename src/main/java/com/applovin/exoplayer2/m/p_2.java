/*
 * Adapter that plugs one stored object, c, into many unrelated callback interfaces; each callback
 * casts c to the type it needs and does one thing with it. An instance only works through the
 * callback that matches what was passed in. That means a SerieFragment for onRefresh, a
 * ComponentHolder for handle, a CountDownLatch for then, an UploadWorker for execute, or an m_2
 * for display changes. Any other callback throws ClassCastException on the cast. apply and invoke
 * never read c.
 */
package com.applovin.exoplayer2.m;

import android.view.Display;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.quatetia.nakamanime2.ui.serie.SerieFragment;

import component.Component;

import encoders.DataEncoder;

import holder.ComponentHolder;

import inject.Deferred;
import inject.Provider;

import java.io.IOException;
import java.io.StringWriter;
import java.util.concurrent.CountDownLatch;

import player.PlayerEventListener;

import scheduling.UploadWorker;

import sessions.SessionEvent;
import sessions.SessionEvents;

import sync.Guard;

import text.TextCharsets;

import transport.Transformer;

import util.ListenerList;

import video.DisplayWatcher;

public final class p_2 implements m_2.b_2.a_2, Guard.Section, ListenerList.Event, DisplayWatcher.Listener, Continuation,
        Deferred.DeferredHandler, Transformer, SwipeRefreshLayout.OnRefreshListener {
    public final Object c;

    public p_2(Object obj) {
        this.c = obj;
    }

    @Override
    public final void onRefresh() {
        SerieFragment serieFragment = (SerieFragment) this.c;
        serieFragment.getViewModel().refresh();
    }

    /**
     * An IOException from the encoder is swallowed. The returned bytes then hold whatever reached
     * the writer before the failure, possibly nothing.
     */
    @Override
    public final Object apply(Object value) {
        SessionEvent sessionEvent = (SessionEvent) value;
        DataEncoder encoder = SessionEvents.SESSION_EVENT_ENCODER;
        StringWriter stringWriter = new StringWriter();
        try {
            encoder.encode(sessionEvent, stringWriter);
        } catch (IOException unused) {
        }
        String obj = stringWriter.toString();
        byte[] bytes = obj.getBytes(TextCharsets.charset);
        return bytes;
    }

    @Override
    public final void handle(Provider provider) {
        ComponentHolder componentHolder = (ComponentHolder) this.c;
        Component component = (Component) provider.get();
        componentHolder.reference.set(component);
    }

    /**
     * Counts the latch down once for each completed task, whatever its outcome, and returns null
     * because nothing reads the continuation's result.
     */
    @Override
    public final Object then(Task task) {
        CountDownLatch countDownLatch = (CountDownLatch) this.c;
        countDownLatch.countDown();
        return null;
    }

    @Override
    public final Object execute() {
        ((UploadWorker) this.c).store.cleanUp();
        return null;
    }

    @Override
    public final void onDefaultDisplayChanged(Display display) {
        m_2.a((m_2) this.c, display);
    }

    /**
     * Acts on its argument rather than on c, so any instance can notify a listener this way.
     */
    @Override
    public final void invoke(Object obj) {
        ((PlayerEventListener) obj).onEvent();
    }
}

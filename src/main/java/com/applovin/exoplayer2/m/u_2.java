package com.applovin.exoplayer2.m;

import android.database.SQLException;
import android.util.Log;
import android.webkit.WebView;

import audio.AudioEvents;

import bus.Event;
import bus.EventHandler;

import com.google.android.gms.tasks.Tasks;
import com.quatetia.nakamanime2.models.main.CompareHostOrUrlData;
import com.quatetia.nakamanime2.models.main.DownloadFunctionalityData;
import com.quatetia.nakamanime2.ui.video.VideoFragment;

import core.EventManager;
import core.Query;
import core.QueryClient;
import core.QueryListener;
import core.QueryView;
import core.SyncEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import local.LocalStore;
import local.ReleaseTargetTask;

import logging.Logging;

import metric.MetricEvent;

import perf.TransportFlusher;

import playback.PlaybackFailureException;
import playback.QueuedMessage;

import remote.ChannelInitializer;
import remote.ChannelProvider;

import rpc.ManagedChannel;
import rpc.Status;

import runner.GuardedRunner;

import runtime.TransportContext;
import runtime.TransportImpl;
import runtime.TransportRuntime;

import support.BackgroundExecutors;
import support.Checks;
import support.ThrottledExecutor;

import transport.Priority;
import transport.Transport;

/**
 * A single Runnable that carries one of many deferred actions, chosen by the type code c and
 * applied to a target d with a payload e. Its creator hands it to whatever thread should do the
 * work. run casts d and e to the types the chosen case expects, so a wrong pairing fails with
 * ClassCastException. Codes 0 to 10 have their own cases, and every other value, negatives
 * included, falls to the default WebView load.
 */
public final class u_2 implements Runnable {
    public final int c;
    public final Object d;
    public final Object e;

    public u_2(Object target, int type, Object payload) {
        this.c = type;
        this.d = target;
        this.e = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.c;
        Object payload = this.e;
        Object obj = this.d;

        switch (type) {
            case 0:
                // Calls the listener directly through the dispatcher's static bridge, without
                // posting again, so delivery happens on the thread running this Runnable.
                n_2.a_2.a((n_2.a_2) obj, (Exception) payload);
                return;

            case 1: {
                QueuedMessage message = (QueuedMessage) payload;

                try {
                    synchronized (message) {
                    }

                    try {
                        message.target.handleMessage(message.type, message.payload);
                    } finally {
                        // Runs even when handleMessage throws, so the message is marked processed
                        // whether or not delivery succeeded.
                        message.markAsProcessed(true);
                    }
                } catch (PlaybackFailureException exception) {
                    Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", exception);
                    // A PlaybackFailureException is logged and rethrown unchecked, because run
                    // cannot throw checked exceptions.
                    throw new RuntimeException(exception);
                }

                return;
            }

            case 2: {
                AudioEvents.Dispatcher listener = (AudioEvents.Dispatcher) obj;
                listener.target.onError((Exception) payload);
                return;
            }

            case 3: {
                // Only the entry's key is used, as the handler; the entry's value is ignored.
                Map.Entry entry = (Map.Entry) obj;
                Event log = (Event) payload;
                ((EventHandler) entry.getKey()).handle(log);
                return;
            }

            case 4: {
                Runnable runnable = (Runnable) obj;
                GuardedRunner.Callback callback = (GuardedRunner.Callback) payload;

                // A failure from the runnable goes to the callback instead of escaping to the
                // executing thread. The callback must actually be an ErrorCallback, or the cast
                // fails.
                try {
                    runnable.run();
                } catch (Exception exception) {
                    ((GuardedRunner.ErrorCallback) callback).onError(exception);
                }

                return;
            }

            case 5: {
                TransportFlusher checkin = (TransportFlusher) obj;
                CountDownLatch countDownLatch = (CountDownLatch) payload;

                try {
                    Transport<MetricEvent> transport = checkin.transport;
                    Priority event = Priority.HIGHEST;
                    if (transport instanceof TransportImpl) {
                        TransportContext rawEvent = ((TransportImpl) transport).context.withPriority(event);
                        // Raises the transport's context to HIGHEST priority before uploading. A
                        // transport that is not a TransportImpl is only logged, and only when WARN
                        // logging is enabled for the tag.
                        TransportRuntime.getInstance().uploader.upload(rawEvent, 1);
                    } else if (Log.isLoggable(Logging.getTag("ForcedSender"), Log.WARN)) {
                        Log.w(Logging.getTag("ForcedSender"), String.format("Expected instance of `TransportImpl`, got `%s`.", transport));
                    }
                } catch (SQLException unused) {
                }

                // Reached after an upload, after a logged type mismatch, or after a swallowed
                // SQLException, so a thread waiting on the latch is released in each of those
                // cases.
                countDownLatch.countDown();
                return;
            }

            case 6: {
                QueryClient manager = (QueryClient) obj;
                QueryListener listener = (QueryListener) payload;
                EventManager registrar = manager.eventManager;
                Query key = listener.query;
                HashMap queries = registrar.queries;
                EventManager.ListenerGroup group = (EventManager.ListenerGroup) queries.get(key);

                boolean empty;
                // A missing group leaves empty false, so an unknown query does nothing. An
                // existing group is torn down only once its last listener is removed.
                if (group != null) {
                    ArrayList listeners = group.listeners;
                    listeners.remove(listener);
                    empty = listeners.isEmpty();
                } else {
                    empty = false;
                }

                if (empty) {
                    queries.remove(key);
                    SyncEngine client = registrar.syncEngine;
                    client.assertCallback("stopListening");
                    HashMap queryViews = client.queryViews;
                    QueryView state = (QueryView) queryViews.get(key);
                    // The sync engine must already hold a view for this query; otherwise
                    // Checks.require fails.
                    Checks.require(state != null, "Trying to stop listening to a query not found");
                    queryViews.remove(key);

                    int targetId = state.targetId;
                    List targetQueries = (List) client.targetQueries.get(targetId);
                    targetQueries.remove(key);

                    // Several queries can share one target id. The target is released in the local
                    // store, on the remote store and through removeTarget only when the last of
                    // those queries is gone.
                    if (targetQueries.isEmpty()) {
                        LocalStore store = client.localStore;
                        ReleaseTargetTask task = new ReleaseTargetTask(store, targetId);
                        store.persistence.runTransaction("Release target", task);
                        client.remoteStore.stopListening(targetId);
                        client.removeTarget(targetId, Status.OK);
                    }
                }

                return;
            }

            case 7: {
                LocalStore store = (LocalStore) obj;
                com.google.protobuf.ByteString message = (com.google.protobuf.ByteString) payload;
                store.mutationQueue.setLastStreamToken(message);
                return;
            }

            case 8: {
                ChannelProvider manager = (ChannelProvider) obj;
                ManagedChannel task = (ManagedChannel) payload;
                // The old channel is shut down immediately. Then a replacement is built on the
                // background executor and stored as the provider's new channel task.
                task.shutdownNow();
                manager.channelTask = Tasks.call(BackgroundExecutors.BACKGROUND, new ChannelInitializer(manager));
                return;
            }

            case 9: {
                ThrottledExecutor executor = (ThrottledExecutor) obj;
                Runnable runnable = (Runnable) payload;
                runnable.run();
                // Releases one permit after the runnable returns, so the throttled executor can
                // start another task.
                executor.semaphore.release();
                return;
            }

            case 10: {
                WebView webView = (WebView) obj;
                DownloadFunctionalityData data = (DownloadFunctionalityData) payload;

                List mainFunctionality = data.getMainFunctionality();

                // Reads the fourth element of the main functionality list. The list needs at least
                // four entries, or get throws IndexOutOfBoundsException.
                CompareHostOrUrlData host = (CompareHostOrUrlData) mainFunctionality.get(3);
                String str = host.getWord();

                if (str == null) {
                    str = "";
                }

                // The null check above ensures evaluateJavascript never receives null. The null
                // callback discards the script's result.
                webView.evaluateJavascript(str, null);
                return;
            }

            default: {
                VideoFragment fragment = (VideoFragment) obj;
                String path = (String) payload;

                WebView webView2 = fragment.webView;

                // When the fragment's WebView is null at the time this runs, the load is dropped,
                // not retried.
                if (webView2 != null) {
                    webView2.loadUrl(path);
                }

                return;
            }
        }
    }
}

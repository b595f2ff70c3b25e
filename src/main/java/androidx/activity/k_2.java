/*
 * Runnable that picks a job by taskType and casts the shared target to the type that job expects.
 * Codes 0 to 11 each name a job, and every other code runs a default job. Two of the jobs work on
 * database invalidation: one registers a client with the invalidation service and subscribes its
 * observer, and m_2 job 3 later unsubscribes it. Job 6 opens a remote stream and queues j_2 job 5
 * on the stream's worker queue after HEALTHY_TIMEOUT_MS. Other jobs restore a fragment's view
 * state, release a pre-acquired DRM session once, time out the online state, run a due delayed
 * task and update a downloads fragment.
 */
package androidx.activity;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.webkit.WebView;

import fragments.Fragment;
import androidx.fragment.app.r0_2;

import kotlin.jvm.internal.Intrinsics;

import com.quatetia.nakamanime2.ui.downloads.DownloadsFragment;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.services.ads.operation.show.ShowOperationState;

import core.OnlineState;

import db.InterceptedDatabase;
import db.InvalidationClient;
import dispatch.InvalidationService;
import db.TableChangeTracker;

import java.util.Locale;

import local.SqlSchema;

import logging.Logger;

import common.DownloadProgress;

import remote.ManagedStream;
import remote.OnlineStateTracker;
import remote.StreamState;

import util.Assert;
import util.TaskQueue;

public final class k_2 implements Runnable {
    public final int taskType;
    public final Object target;

    public k_2(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        // Any code outside 0 to 11 runs the default job, which treats target as an
        // IUnityAdsInitializationListener.
        switch (taskType) {
            case 0:
                l_2.b((l_2) target);
                break;
            case 1:
                Fragment fragment = (Fragment) target;

                r0_2 viewLifecycleOwner = fragment.mViewLifecycleOwner;
                Bundle savedFragmentState = fragment.mSavedViewRegistryState;
                // mViewLifecycleOwner must already be set, otherwise this throws
                // NullPointerException; the saved bundle is cleared afterwards so it is handed
                // over only once.
                viewLifecycleOwner.mSavedStateRegistryController.performRestore(savedFragmentState);
                fragment.mSavedViewRegistryState = null;
                break;
            case 2:
                final InvalidationClient client = (InvalidationClient) target;
                Intrinsics.checkNotNullParameter(client, "this$0");

                try {
                    // When no service is bound, the job does nothing, and both clientId and the
                    // observer subscription stay as they were.
                    InvalidationService invalidationService = client.service;
                    if (invalidationService != null) {
                        // The observer is added only after register() succeeds. A RemoteException
                        // skips both steps and is logged, so clientId keeps its previous
                        // value.
                        client.clientId = invalidationService.register(client.callback, client.name);
                        TableChangeTracker tracker = client.tracker;
                        TableChangeTracker.Observer observer = client.observer;
                        // observer is a late-initialised property; if it was never set, this
                        // throws UninitializedPropertyAccessException after clientId has already
                        // been stored.
                        if (observer == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("observer");
                            throw null;
                        }
                        tracker.addObserver(observer);
                    }
                } catch (RemoteException e) {
                    Log.w("ROOM", "Invalidation callback not registered", e);
                }
                break;
            case 3:
                InterceptedDatabase database =
                        (InterceptedDatabase) target;
                Intrinsics.checkNotNullParameter(database, "this$0");
                throw null;
            case 4: {
                com.google.android.exoplayer2.drm.b_2.PreacquiredSessionReference reference = (com.google.android.exoplayer2.drm.b_2.PreacquiredSessionReference) target;
                // isReleased makes this job idempotent: the session is released and the reference
                // is removed from its owner's set only on the first run. A null session is still
                // removed and flagged.
                if (!reference.isReleased) {
                    com.google.android.exoplayer2.drm.DrmSession session = reference.session;
                    if (session != null) {
                        session.release(reference.eventDispatcher);
                    }
                    reference.this$0.preacquiredSessionReferences.remove(reference);
                    reference.isReleased = true;
                }
                break;
            }
            case 5:
                SqlSchema schema = (SqlSchema) target;
                // remote docs table
                SQLiteDatabase db = schema.db;
                // Only path and contents are created here; j_2 job 4 indexes read_time columns on
                // this table, so those columns must be added before that job runs.
                db
                        .execSQL(
                                "CREATE TABLE remote_documents (path TEXT PRIMARY KEY, contents BLOB)");
                break;
            case 6:
                ManagedStream stream = ((ManagedStream.StreamObserver) target).this$0;
                // The stream's identity hash is logged in hex so that open events from different
                // stream instances can be told apart.
                Logger.log(1, stream.getClass().getSimpleName(), "(%x) Stream is open", System.identityHashCode(stream));
                // State is set to Open before the listener's onOpen() runs, so the listener
                // already sees an open stream.
                stream.state = StreamState.Open;
                stream.listener.onOpen();
                // The health check is queued only while healthCheck is null, so further open
                // events do not queue a second timer. When the timer fires, j_2 job 5 marks the
                // stream Healthy if it is still open.
                if (stream.healthCheck == null) {
                    j_2 markHealthy = new j_2(stream, 5);
                    long timeout = ManagedStream.HEALTHY_TIMEOUT_MS;
                    stream.healthCheck = stream.workerQueue.enqueueAfterDelay(stream.healthTimerId, timeout, markHealthy);
                }
                break;
            case 7:
                OnlineStateTracker stateTracker = (OnlineStateTracker) target;
                // The timer reference is cleared first because this is the timer's own firing. The
                // assert then requires that the state is still UNKNOWN, since any other transition
                // should have cancelled the timer.
                stateTracker.onlineStateTimer = null;
                Assert.hardAssert(
                        stateTracker.state == OnlineState.UNKNOWN,
                        "Timer should be canceled if we transitioned to a different state.");
                // The message hard-codes 10 seconds and does not read the timer's real delay.
                stateTracker.logOfflineWarning(String.format(
                        Locale.ENGLISH,
                        "Backend didn't respond within %d seconds\n",
                        Integer.valueOf(10)));

                stateTracker.setState(OnlineState.OFFLINE);
                break;
            case 8:
                TaskQueue.DelayedTask delayedTask = (TaskQueue.DelayedTask) target;
                // The job must run on the queue's own thread, and this check comes before any
                // other step.
                delayedTask.this$0.verifyIsCurrentThread();
                // The task runs only while scheduledFuture is set; markDone() is called before
                // task.run(), so it happens even if the task throws.
                if (delayedTask.scheduledFuture != null) {
                    delayedTask.markDone();
                    delayedTask.task.run();
                }
                break;
            case 9:
                // target must itself be a RuntimeException, and it is thrown as is on whatever
                // thread runs this job.
                throw (RuntimeException) target;
            case 10:
                DownloadsFragment downloads = (DownloadsFragment) target;
                Intrinsics.checkNotNullParameter(downloads, "this$0");

                WebView webView = downloads.webView;
                if (webView != null) {
                    webView.setBackgroundColor(Color.TRANSPARENT);
                }
                // With no WebView, only the progress changes to DOWNLOAD; otherwise the background
                // is made transparent first.
                downloads.getDownloadsViewModel().setProgress(DownloadProgress.DOWNLOAD);
                break;
            case 11:
                ShowOperationState.c((ShowOperationState) target);
                break;
            default:
                ((IUnityAdsInitializationListener) target).onInitializationComplete();
                break;
        }
    }
}

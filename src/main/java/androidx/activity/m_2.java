/*
 * Runnable that picks a job by taskType and casts target to match. There is no case 0, so code 0
 * and codes above 8 run the default job. loadEmojiFonts fetches one emoji font, builds a Typeface
 * and a memory-mapped MetadataRepo from it, and reports success or failure to the loader's
 * callback under the loader's lock. Job 4 keeps a TrackingLiveData current: it subscribes a weak
 * observer once, then recomputes and posts while the data is marked invalid. Job 7 runs an index
 * backfill transaction and then enqueues a new m_2 with the same code, so the backfill repeats on
 * a timer.
 */
package androidx.activity;

import android.content.Context;
import android.graphics.Typeface;

import androidx.appcompat.widget.Toolbar;

import kotlin.jvm.internal.Intrinsics;

import com.applovin.exoplayer2.a.p0_2;
import com.quatetia.nakamanime2.ui.downloads.DownloadsFragment;

import db.InvalidationClient;
import db.LiveDataObserver;
import db.TableChangeTracker;
import db.TrackingLiveData;

import androidx.core.provider.FontsContractCompat;
import androidx.core.provider.FontsContractCompat.FontInfo;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;

import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import local.IndexBackfiller;

import logging.Logger;

import logs.LottieLog;

import lottie.ResultListener;
import lottie.ResultTask;
import lottie.TaskResult;

import messaging.ServiceConnection;

import common.DownloadProgress;

import trace.TraceHelper;

import typeface.FontFiles;
import typeface.TypefaceFactory;

import util.TaskQueue;

public final class m_2 implements Runnable {
    public final int taskType;
    public final Object target;

    public m_2(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    /**
     * Returns early when no callback is set, since nothing would receive the result. From the
     * fetch onward, every failure, including a bad result code, is caught by the outer handler and
     * passed to onFailed.
     */
    private final void loadEmojiFonts() {
        androidx.emoji2.text.l_2.b_2 loader = (androidx.emoji2.text.l_2.b_2) target;
        synchronized (loader.mLock) {
            if (loader.mCallback == null) {
                return;
            }
        }
        try {
            FontInfo font = loader.retrieveFontInfo();
            int resultCode = font.getResultCode();
            if (resultCode == FontsContractCompat.Columns.RESULT_CODE_FONT_UNAVAILABLE) {
                synchronized (loader.mLock) {}
            }
            // Any code other than RESULT_CODE_OK, RESULT_CODE_FONT_UNAVAILABLE included, becomes a
            // RuntimeException that the outer catch reports through onFailed.
            if (resultCode != FontsContractCompat.Columns.RESULT_CODE_OK) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            MetadataRepo metadata;
            try {
                // The trace sections nest. On success, the two end() calls after the blocks close
                // both sections. If create throws, the inner and outer catches close one each. If
                // the mmap or typeface step fails, only the outer catch runs, because the inner
                // section was never begun.
                TraceHelper.Sections.begin("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                Context context = loader.mContext;
                FontInfo[] fonts = {font};
                Typeface typeface = TypefaceFactory.impl.createFromFontInfo(context, fonts, Typeface.NORMAL);
                MappedByteBuffer buffer = FontFiles.mmap(loader.mContext, font.getUri());
                // A null mapped buffer or a null typeface aborts the load, and the
                // RuntimeException ends up in onFailed.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    TraceHelper.Sections.begin("EmojiCompat.MetadataRepo.create");
                    metadata = MetadataRepo.create(typeface, buffer);
                } catch (Throwable e) {
                    TraceHelper.Sections.end();
                    throw e;
                }
                TraceHelper.Sections.end();
            } catch (Throwable e) {
                TraceHelper.Sections.end();
                throw e;
            }
            TraceHelper.Sections.end();
            // The callback is read and invoked under the lock. loader.cleanUp() runs on both the success
            // and failure paths, outside the lock.
            synchronized (loader.mLock) {
                EmojiCompat.MetadataRepoLoaderCallback callback = loader.mCallback;
                if (callback != null) {
                    callback.onLoaded(metadata);
                }
            }
            loader.cleanUp();
        } catch (Throwable e) {
            synchronized (loader.mLock) {
                EmojiCompat.MetadataRepoLoaderCallback callback = loader.mCallback;
                if (callback != null) {
                    callback.onFailed(e);
                }
            }
            loader.cleanUp();
        }
    }

    /**
     * Does nothing while no result is stored. A non-null value goes to the success listeners;
     * otherwise the stored exception goes to a copy of the failure listeners. The copy is taken
     * and iterated under the task's monitor, so the callbacks run while that lock is held.
     */
    private final void notifyLottieListeners() {
        ResultTask task = (ResultTask) target;
        Throwable exception;
        TaskResult result = task.result;
        if (result != null) {
            Object value = result.value;
            if (value != null) {
                task.notifySuccessListeners(value);
            } else {
                exception = result.exception;
                synchronized (task) {
                    ArrayList listeners = new ArrayList<>(task.failureListeners);
                    // With no failure listener, the error is logged as a warning rather than
                    // dropped.
                    if (listeners.isEmpty()) {
                        LottieLog.warning("Lottie encountered an error but no failure listener was added:", exception);
                    } else {
                        Iterator iterator = listeners.iterator();
                        while (iterator.hasNext()) {
                            ((ResultListener) iterator.next()).onResult(exception);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 1:
                ((Toolbar) target).invalidateMenu();
                break;
            case 2:
                loadEmojiFonts();
                break;
            case 3:
                final InvalidationClient client = (InvalidationClient) target;

                Intrinsics.checkNotNullParameter(client, "this$0");

                TableChangeTracker.Observer observer = client.observer;
                if (observer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("observer");
                    throw null;
                }
                // Removes the observer that k_2 job 2 added to the same tracker; if observer was
                // never set, this throws UninitializedPropertyAccessException instead.
                client.tracker.removeObserver(observer);
                break;
            case 4:
                final TrackingLiveData liveData = (TrackingLiveData) target;

                Intrinsics.checkNotNullParameter(liveData, "this$0");
                // compareAndSet makes the subscription happen once per TrackingLiveData, however
                // many times this job runs.
                if (liveData.registeredObserver.compareAndSet(false, true)) {
                    TableChangeTracker tracker = liveData.database.invalidationTracker;
                    LiveDataObserver liveDataObserver = liveData.observer;
                    Intrinsics.checkNotNullParameter(liveDataObserver, "observer");
                    tracker.addObserver(new TableChangeTracker.WeakObserver(tracker, liveDataObserver));
                }
                // computing lets only one thread evaluate at a time. A thread that fails to claim
                // it stops at once. Inside, computeFunction runs each time invalid flips from true
                // to false, and only the last value is kept. Example: invalid is true, so it flips
                // to false, value A is computed and computed becomes 1, then the loop exits and A
                // is posted; if invalid was set again meanwhile, the outer loop repeats.
                do {
                    AtomicBoolean computing = liveData.computing;
                    int computed = 0;
                    if (computing.compareAndSet(false, true)) {
                        try {
                            Object value = null;
                            AtomicBoolean invalid = liveData.invalid;

                            for (; invalid.compareAndSet(true, false); computed = 1) {
                                try {
                                    value = liveData.computeFunction.call();
                                } catch (Exception exc) {
                                    // invalid was already cleared for this attempt, so after this
                                    // exception the data stays unrecomputed until the next
                                    // invalidation, while the finally block still resets
                                    // computing.
                                    throw new RuntimeException("Exception while computing database "
                                            + "live data.",
                                            exc);
                                }
                            }
                            // Several invalidations handled in one pass still lead to a single
                            // postValue with the latest result.
                            if (computed != 0) {
                                liveData.postValue(value);
                            }
                        } finally {
                            computing.set(false);
                        }
                    } else {
                        computed = 0;
                    }
                    if (computed == 0) {
                        break;
                    }
                } while (liveData.invalid.get());
                break;
            case 5:
                notifyLottieListeners();
                break;
            case 6:
                com.applovin.exoplayer2.a.a_2.b0((com.applovin.exoplayer2.a.a_2) target);
                break;
            case 7:
                // The transaction's result is logged as the count of documents written. If the
                // transaction throws, the next run is never enqueued and the repeating cycle
                // stops.
                IndexBackfiller.Scheduler scheduler = (IndexBackfiller.Scheduler) target;
                IndexBackfiller backfiller = scheduler.this$0;
                p0_2 backfill = new p0_2(backfiller, 7);
                Logger.log(1, "IndexBackfiller", "Documents written: %s",
                        ((Integer) backfiller.persistence.runTransaction("Backfill Indexes", backfill)).intValue());
                long delay = IndexBackfiller.BACKFILL_DELAY_MS;
                TaskQueue.TimerId timerId = TaskQueue.TimerId.INDEX_BACKFILL;
                m_2 next = new m_2(scheduler, 7);
                scheduler.queue.enqueueAfterDelay(timerId, delay, next);
                break;
            case 8:
                final ServiceConnection.BindRequest request = (ServiceConnection.BindRequest) target;
                request.intent.getAction();
                // trySetResult leaves an already completed task as it is instead of throwing.
                request.taskCompletionSource.trySetResult(null);
                break;
            default:
                DownloadsFragment fragment = (DownloadsFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Object current = fragment.getDownloadsViewModel().progress.getValue();
                DownloadProgress tanjiro = DownloadProgress.TANJIRO;
                // Progress is set to TANJIRO only when it differs, so setProgress is never called
                // with the value already held.
                if (current != tanjiro) {
                    fragment.getDownloadsViewModel().setProgress(tanjiro);
                }
                break;
        }
    }
}

/*
 * Runnable that runs one of several unrelated jobs, chosen by taskType, each casting the shared
 * target to the type that job expects. Callers pass the code together with the target. For
 * example, ManagedStream's open handler in k_2 queues code 5 after a delay on the stream's worker
 * queue. If a code is paired with the wrong kind of target, it fails with ClassCastException when
 * run. The jobs run a pending fully-drawn runnable, reset a table change tracker, create index
 * tables, mark a stream healthy and stop a downloads fragment's WebView.
 */
package androidx.activity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

import com.quatetia.nakamanime2.R;
import com.quatetia.nakamanime2.ui.downloads.DownloadsFragment;

import db.InterceptedStatement;
import db.TableChangeTracker;

import java.io.Closeable;
import java.io.IOException;

import local.SqlSchema;

import profiles.ProfileWriteExecutor;

import common.DownloadProgress;

import remote.ManagedStream;
import remote.StreamState;

/**
 * Both fields are final and set only in the constructor, so a given instance always runs the same
 * job on the same target.
 */
public final class j_2 implements Runnable {
    public final int taskType;
    public final Object target;

    public j_2(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        // Codes 0 to 5 each pick a job; every other value, negatives included, reaches the default
        // branch, which expects a DownloadsFragment.
        switch (taskType) {
            case 0:
                ComponentActivity.ReportFullyDrawnExecutorApi16Impl thiz = (ComponentActivity.ReportFullyDrawnExecutorApi16Impl) target;

                // Run the pending runnable once, then clear it.
                Runnable runnable = thiz.mRunnable;
                if (runnable != null) {
                    runnable.run();
                    // The field is cleared only after run() returns, so if the runnable throws,
                    // mRunnable still holds it.
                    thiz.mRunnable = null;
                }
                break;
            case 1:
                androidx.profileinstaller.c_2.b((Context) target, new ProfileWriteExecutor(), androidx.profileinstaller.c_2.a, false);
                break;
            case 2:
                TableChangeTracker tracker = (TableChangeTracker) target;

                // The flag reset, the trigger reset and the statement close all happen while
                // trackerLock is held, so other code that takes the same lock never sees a partly
                // reset tracker.
                synchronized (tracker.trackerLock) {
                    tracker.initialized = false;
                    tracker.observedTableTracker.resetTriggerState();
                    Closeable statement =
                            tracker.cleanupStatement;
                    if (statement != null) {
                        try {
                            // close() may throw IOException, which run() cannot declare; rethrow
                            // passes it on unchecked, and the lock is released as it leaves the
                            // synchronized block.
                            statement.close();
                        } catch (IOException e) {
                            throw rethrow(e);
                        }
                    }
                }
                break;
            case 3:
                InterceptedStatement interceptor = (InterceptedStatement) target;
                Intrinsics.checkNotNullParameter(interceptor, "this$0");
                throw null;
            case 4:
                SqlSchema schema = (SqlSchema) target;
                SQLiteDatabase db = schema.db;

                // The three tables and the read_time index are created by separate execSQL calls
                // in this order; if one fails with an SQLException, the statements after it do not
                // run.
                db.execSQL("CREATE TABLE index_configuration "
                        + "("
                        + "index_id INTEGER, "
                        + "collection_group TEXT, "
                        + "index_proto BLOB, "
                        + "PRIMARY KEY (index_id)"
                        + ")");

                db.execSQL(
                        "CREATE TABLE index_state "
                                + "("
                                + "index_id INTEGER, "
                                + "uid TEXT, "
                                + "sequence_number INTEGER, "
                                + "read_time_seconds INTEGER, "
                                + "read_time_nanos INTEGER, "
                                + "document_key TEXT, "
                                + "largest_batch_id INTEGER, "
                                + "PRIMARY KEY (index_id, uid)"
                                + ")");

                // The key spans all five columns, so one (index_id, uid) pair can own many rows,
                // one for each distinct combination of array value, directional value and document
                // key.
                db.execSQL("CREATE TABLE index_entries "
                        + "("
                        + "index_id INTEGER, "
                        + "uid TEXT, "
                        + "array_value BLOB, "
                        + "directional_value BLOB, "
                        + "document_key TEXT, "
                        + "PRIMARY KEY (index_id, uid, array_value, directional_value, document_key)"
                        + ")");
                // This index covers remote_documents columns that k_2 job 5 does not create, so
                // read_time_seconds and read_time_nanos must exist on that table before this job
                // runs.
                db.execSQL("CREATE INDEX read_time "
                        + "ON remote_documents(read_time_seconds, read_time_nanos)");
                break;
            case 5:
                {
                    ManagedStream stream = (ManagedStream) target;

                    // The delayed check marks the stream Healthy only if it is still open when the
                    // timer fires; a stream that closed in the meantime keeps its state.
                    if (stream.isOpen()) {
                        stream.state = StreamState.Healthy;
                    }
                }
                break;
            default:
                DownloadsFragment fragment = (DownloadsFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Progress becomes NOT_FOUND before the WebView is touched, so the view model is
                // updated even when webView is null.
                fragment.getDownloadsViewModel().setProgress(DownloadProgress.NOT_FOUND);

                WebView webView = fragment.webView;
                if (webView != null) {
                    webView.stopLoading();
                    // Any load in progress is stopped first, then the bridge is removed under the
                    // name held in the bridgeInterface string resource.
                    webView.removeJavascriptInterface(webView.getResources().getString(R.string.bridgeInterface));
                }
                break;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original checked exception is thrown unchanged; the RuntimeException return type exists
        // only so callers can write throw rethrow(e), and the method never returns.
        throw (T) thrown;
    }
}

/*
 * Runs one of several unrelated actions, chosen by type, on a single stored target that each
 * branch casts to the type it needs. The branches cover analytics shutdown, continuing a media
 * load, removing a marker, starting a scheduler and a one-time overlay data migration. They also
 * cover UI cleanup or refresh for the downloads and video screens. Any type above 9 falls to the
 * video refresh branch.
 */
package dispatch;

import analytics.AnalyticsCollector;
import analytics.AnalyticsListener;
import analytics.ListenerEvent;

import android.view.View;
import android.webkit.WebView;

import auth.User;

import com.quatetia.nakamanime2.R;
import com.quatetia.nakamanime2.ui.downloads.DownloadsFragment;
import com.quatetia.nakamanime2.ui.video.VideoFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import local.MigrationManager;
import local.MutationQueue;
import local.OverlayCache;
import local.OverlayComputer;
import local.RemoteDocumentCache;
import local.RowCheck;
import local.RowCollector;
import local.SqliteMutationQueue;
import local.SqlitePersistence;

import logging.ErrorLogger;

import markers.Marker;

import mutation.MutationBatch;

import source.LoadingMediaPeriod;
import source.MediaPeriod;

import common.DownloadProgress;

public final class SwitchRunnable implements Runnable {
    public final Object target;
    public final int type;

    public SwitchRunnable(Object object, int type) {
        this.type = type;
        this.target = object;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                androidx.activity.g_2.h(target);
                throw null;
            case 1:
                throw null;
            case 2:
                com.applovin.exoplayer2.ui.d_2.a((com.applovin.exoplayer2.ui.d_2)target);
                break;
            case 3:
                AnalyticsCollector player = (AnalyticsCollector)target;
                AnalyticsListener.EventTime eventTime = player.currentEventTime();
                // Event 1036 is sent while the listeners are still registered, and releasing them
                // comes last.
                player.sendEvent(eventTime, 1036, new ListenerEvent(eventTime, 0));
                player.listeners.release();
                break;
            case 4:
                LoadingMediaPeriod period = (LoadingMediaPeriod)target;
                // Once released is set, a load request that was queued earlier is ignored.
                if (!period.released) {
                    MediaPeriod.Callback callback = period.callback;
                    callback.onContinueLoadingRequested(period);
                }
                break;
            case 5:
                ((com.applovin.exoplayer2.ui.d_2)target).c();
                break;
            case 6:
                ((Marker)target).remove();
                break;
            case 7:
                ((local.SchedulerOwner)target).scheduler.start();
                break;
            case 8:
                MigrationManager manager = (MigrationManager)target;
                // A one-element array serves as a mutable flag that the row callback can set.
                Boolean migrationPresent[] = new Boolean[]{false};

                SqlitePersistence db = manager.persistence;
                db.query("SELECT migration_name FROM data_migrations").forEach(new RowCheck(migrationPresent, 1));

                if (migrationPresent[0]) {
                    HashSet<String> usersWithMutations = new HashSet<>();
                    // DISTINCT and the set both make sure each user with queued mutations is
                    // handled once.
                    db.query("SELECT DISTINCT uid FROM mutation_queues").forEach(new RowCollector(usersWithMutations, 2));

                    for (String user : usersWithMutations) {
                        User currentUser = new User(user);

                        OverlayCache selectMutationsWithoutOverlay = db.getOverlayCache(currentUser);
                        MutationQueue remainingMutations = db.getMutationQueue(currentUser, selectMutationsWithoutOverlay);

                        // Gathers every document key touched by any of the user's pending batches,
                        // so overlays are recomputed only for those documents.
                        Set keysWithMutations = new HashSet<>();
                        for (MutationBatch m : (ArrayList<MutationBatch>) ((SqliteMutationQueue) remainingMutations).getAllBatches()) {
                            keysWithMutations.addAll(m.getKeys());
                        }

                        RemoteDocumentCache remoteDocumentCache = db.getRemoteDocumentCache(currentUser);
                        OverlayCache overlayCache = db.getOverlayCache(currentUser);

                        OverlayComputer overlayComputer = new OverlayComputer(db.documentStore, remainingMutations, remoteDocumentCache, overlayCache);
                        // Overlays are computed from the stored documents for those keys, using
                        // the user's mutation queue, remote cache and overlay cache.
                        overlayComputer.computeOverlays(db.documentStore.getAll(keysWithMutations));
                    }

                    // Removing the migration row means later runs find no migration and skip this
                    // work.
                    db.execute("DELETE FROM data_migrations WHERE migration_name = ?", new Object[]{"BUILD_OVERLAYS"});
                }
                break;
            case 9:
                DownloadsFragment fragmentD = (DownloadsFragment) target;
                fragmentD.getDownloadsViewModel().setProgress(DownloadProgress.NOT_FOUND);
                WebView webViewD = fragmentD.webView;
                if (webViewD != null) {
                    webViewD.stopLoading();
                }
                try {
                    WebView webView1 = fragmentD.webView;
                    if (webView1 != null) {
                        // requireContext throws if the fragment is detached. That failure, and any
                        // other while removing the bridge, is logged instead of passed on.
                        webView1.removeJavascriptInterface(fragmentD.requireContext().getString(R.string.bridgeInterface));
                    }
                } catch (Exception e10) {
                    ErrorLogger.log(e10);
                }
                break;
            default:
                VideoFragment fragmentV = (VideoFragment) target;
                fragmentV.getVideoViewModel().refresh();
                try {
                    // Failures while showing the divider, such as a missing binding, are logged
                    // instead of passed on.
                    fragmentV.binding.divider.setVisibility(View.VISIBLE);
                } catch (Exception e11) {
                    ErrorLogger.log(e11);
                }
                break;
        }
    }
}

/*
 * Each implementation supplies both halves: the starting page, and a factory that builds a
 * page-driving WebViewClient from that server's document.
 */
package app.ui.downloads;

import android.webkit.WebViewClient;

import com.quatetia.nakamanime2.models.main.DownloadFunctionalityData;

/**
 * A download server's way in: the page to open (the fragment reads it as {@code watchUrl}) and the
 * client that drives that page with the server's download code document.
 */
public interface DownloadAction {
    String getWatchUrl();

    WebViewClient createWebViewClient(DownloadFunctionalityData data);
}

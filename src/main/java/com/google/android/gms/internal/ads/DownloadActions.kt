package com.google.android.gms.internal.ads

import app.web.DownloadWebViewClient
import app.web.NoOpWebViewClient
import web.PageDownloadAction

// The app's own download actions for the codes 102 (ky) and 107 (yz), under the names the
// downloads screen imports them by.

class ky(url: String) : PageDownloadAction(url, { DownloadWebViewClient(it) })

class yz(url: String) : PageDownloadAction(url, { NoOpWebViewClient(it) })

package app.web

import android.webkit.WebView
import com.quatetia.nakamanime2.models.main.DownloadFunctionalityData

/** Posted by CompareUrlWebViewClient: type 0 runs the fourth download script (mainFunctionality[3]) in [view]. */
class ViewPostRunnable(
    private val view: WebView,
    private val data: DownloadFunctionalityData,
    private val type: Int
) : Runnable {
    override fun run() {
        if (type == 0) view.evaluateJavascript(data.mainFunctionality[3].word ?: "", null)
    }
}

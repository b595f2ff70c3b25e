/*
 * Runs one of several unrelated actions, chosen by type, on three stored arguments whose meaning
 * and cast type depend on that type. Most branches forward the arguments to a listener or a static
 * helper. Types 4 and 5 inject a script into a WebView, and every type outside 0 to 5 falls to the
 * default branch.
 */
package dispatch;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.quatetia.nakamanime2.models.main.CompareHostOrUrlData;
import com.quatetia.nakamanime2.models.main.DownloadFunctionalityData;
import com.quatetia.nakamanime2.models.main.ServerFunctionalityData;
import com.quatetia.nakamanime2.models.main.WebCode;

import com.applovin.exoplayer2.c.h_2;

import com.applovin.exoplayer2.v_2;

import androidx.sqlite.db.SupportSQLiteQuery;

import kotlin.text.StringsKt;

import video.VideoListener;

public final class ArgRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final Object target;
    public final int type;

    /**
     * The arguments must match what the chosen type casts them to, or run() throws
     * ClassCastException.
     */
    public ArgRunnable(int type, Object first, Object second, Object target) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((SupportSQLiteQuery) this.second).getSql();
                throw null;
            case 1:
                com.applovin.exoplayer2.b.g_2.a_2.f((com.applovin.exoplayer2.b.g_2.a_2)this.first, (com.applovin.exoplayer2.v_2)this.second, (com.applovin.exoplayer2.c.h_2)this.target);
                break;
            case 2:
                com.applovin.exoplayer2.h.q_2.a_2.c((com.applovin.exoplayer2.h.q_2.a_2)this.first, (com.applovin.exoplayer2.h.q_2)this.second, (com.applovin.exoplayer2.h.m_2)this.target);
                break;
            case 3:
                VideoListener.EventDispatcher dispatcher = (VideoListener.EventDispatcher)this.first;
                v_2 format = (v_2)this.second;
                h_2 data = (h_2)this.target;

                VideoListener listener = dispatcher.listener;
                // The no-argument callback fires before the one carrying the new format and data.
                listener.onInputFormatChanged();
                listener.onInputFormatChanged(format, data);
                break;
            case 4:
                WebView view = (WebView)this.first;
                DownloadFunctionalityData serverCode = (DownloadFunctionalityData)this.second;
                String url = (String)this.target;
                // The script is entry 1's word, then the url, then entry 2's word, and trimIndent
                // drops the blank first and last lines, so prefix P, url U and suffix S give PUS.
                // The list needs at least three entries. A null word is concatenated as the text
                // null, and the null callback means the script's result is ignored.
                view.evaluateJavascript(StringsKt.trimIndent("\n                                        "
                        + ((CompareHostOrUrlData) serverCode.getMainFunctionality().get(1)).getWord() + url
                        + ((CompareHostOrUrlData) serverCode.getMainFunctionality().get(2)).getWord()
                        + "\n                                    "), null);
                break;
            case 5:
                WebView serverView = (WebView)this.first;
                ServerFunctionalityData serverData = (ServerFunctionalityData)this.second;
                String serverUrl = (String)this.target;
                // Built the same way as type 4, but the prefix and suffix come from the type of
                // entries 1 and 2 of the web code list.
                serverView.evaluateJavascript(StringsKt.trimIndent("\n                                        "
                        + ((WebCode) serverData.getWebCode().get(1)).getType() + serverUrl
                        + ((WebCode) serverData.getWebCode().get(2)).getType() + "\n                                    "),
                        null);
                break;
            default:
                com.unity3d.services.core.webview.WebView.a((com.unity3d.services.core.webview.WebView)this.first, (String)this.second, (ValueCallback<String>)this.target);
                break;
        }
    }
}

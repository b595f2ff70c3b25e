/*
 * Runs one of several unrelated actions, chosen by type, on three stored arguments whose cast
 * types depend on that type. Type 1 reports a DRM session manager error and type 2 forwards a
 * value and error to a listener. Every type from 3 up injects a script into a WebView.
 */
package dispatch;

import android.webkit.WebView;

import com.quatetia.nakamanime2.models.main.CompareHostOrUrlData;
import com.quatetia.nakamanime2.models.main.DownloadFunctionalityData;

import events.AsyncListener;

import androidx.sqlite.db.SupportSQLiteQuery;

import kotlin.text.StringsKt;

public final class SecondArgRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final Object target;
    public final int type;

    public SecondArgRunnable(int type, Object first, Object second, Object target) {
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
                com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher dispatcher = (com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher)this.first;
                com.google.android.exoplayer2.drm.DrmSessionEventListener listener = (com.google.android.exoplayer2.drm.DrmSessionEventListener)this.second;
                Exception exception = (Exception)this.target;
                // The listener receives the dispatcher's window index and media period id together
                // with the exception.
                listener.onDrmSessionManagerError(dispatcher.windowIndex, dispatcher.mediaPeriodId, exception);
                break;
            case 2:
                AsyncListener listenerInfo = (AsyncListener)this.first;
                Object value = this.second;
                com.google.firebase.firestore.b_2 error = (com.google.firebase.firestore.b_2)this.target;

                // A muted listener drops the event silently. Otherwise the value and error are
                // passed on unchanged.
                if (!listenerInfo.muted) {
                    listenerInfo.delegate.onEvent(value, error);
                }
                break;
            default:
                WebView view = (WebView)this.first;
                DownloadFunctionalityData serverCode = (DownloadFunctionalityData)this.second;
                String url = (String)this.target;
                // The prefix word, url and suffix word are joined with null words treated as
                // empty, so a missing word never puts the text null into the script. trimIndent
                // then removes the blank first and last lines. Entries 1 and 2 of the list must
                // exist.
                StringBuilder builder = new StringBuilder("\n                                            ");
                String word = ((CompareHostOrUrlData) serverCode.getMainFunctionality().get(1)).getWord();
                StringBuilder builder1 = builder.append(word == null ? "" : word).append(url);
                String word1 = ((CompareHostOrUrlData) serverCode.getMainFunctionality().get(2)).getWord();
                view.evaluateJavascript(StringsKt.trimIndent(builder1.append(word1 != null ? word1 : "")
                        .append("\n                                        ").toString()), null);
                break;
        }
    }
}

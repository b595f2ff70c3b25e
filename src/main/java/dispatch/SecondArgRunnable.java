package dispatch;

import android.webkit.WebView;

import com.quatetia.nakamanime2.models.main.CompareHostOrUrlData;
import com.quatetia.nakamanime2.models.main.DownloadFunctionalityData;

import events.AsyncListener;

import sqlite.SqlQuery;

import text.StringExtensions;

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
                ((SqlQuery) this.second).getSql();
                throw null;
            case 1:
                com.google.android.exoplayer2.drm.e_2.a_2 dispatcher = (com.google.android.exoplayer2.drm.e_2.a_2)this.first;
                com.google.android.exoplayer2.drm.e_2 listener = (com.google.android.exoplayer2.drm.e_2)this.second;
                Exception exception = (Exception)this.target;
                com.quatetia.nakamanime2.R(dispatcher.a, dispatcher.b, exception);
                break;
            case 2:
                AsyncListener listenerInfo = (AsyncListener)this.first;
                Object value = this.second;
                com.google.firebase.firestore.b_2 error = (com.google.firebase.firestore.b_2)this.target;

                if (!listenerInfo.muted) {
                    listenerInfo.delegate.onEvent(value, error);
                }
                break;
            default:
                WebView view = (WebView)this.first;
                DownloadFunctionalityData serverCode = (DownloadFunctionalityData)this.second;
                String url = (String)this.target;
                StringBuilder builder = new StringBuilder("\n                                            ");
                String word = ((CompareHostOrUrlData) serverCode.getMainFunctionality().get(1)).getWord();
                StringBuilder builder1 = builder.append(word == null ? "" : word).append(url);
                String word1 = ((CompareHostOrUrlData) serverCode.getMainFunctionality().get(2)).getWord();
                view.evaluateJavascript(StringExtensions.trimIndent(builder1.append(word1 != null ? word1 : "")
                        .append("\n                                        ").toString()), null);
                break;
        }
    }
}

/*
 * Forwards a view click to a shared ClickListener, together with the source id fixed at
 * construction, so one listener can serve many views and tell them apart by that id.
 */
package callback;

import android.view.View;

/**
 * A click listener that tells its ClickListener which bound view was clicked, by the source id the
 * binding gave it.
 */
public final class ClickCallback implements View.OnClickListener {
    final ClickListener mListener;
    final int mSourceId;

    public ClickCallback(ClickListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mListener.onClick(mSourceId);
    }

    public interface ClickListener {
        void onClick(int sourceId);
    }
}

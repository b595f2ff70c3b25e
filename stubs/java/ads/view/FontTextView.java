// Stand-in for the AdColony SDK's internal text view: not served here.
package ads.view;

import android.content.Context;
import android.widget.TextView;

public class FontTextView extends TextView {
    public final int viewId;
    public final AdContainerInfo container;
    public int fontFamily;

    public FontTextView(Context context, int viewId, AdContainerInfo container) {
        super(context);
        this.viewId = viewId;
        this.container = container;
    }

    /** True when the message is addressed to this view in its container and session. */
    public boolean accepts(AdMessage message) {
        return message.params.getInt("id") == viewId
                && message.params.getInt("container_id") == container.containerId
                && message.params.getString("ad_session_id").equals(container.adSessionId);
    }
}

// Stand-in for Google Mobile Ads' banner view (play-services-ads is not served here): an empty view that
// loads no ad and takes no room.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The real banner is visible until hidden.
        setVisibility(GONE);
    }
}

// Stand-in for AppLovin's shaded ExoPlayer AnalyticsCollector (R8 name a_2; b0 = its release body, which drops
// the listeners): not served here.
package com.applovin.exoplayer2.a;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public final List<Object> listeners = new ArrayList<>();

    public static void b0(a_2 collector) {
        collector.listeners.clear();
    }
}

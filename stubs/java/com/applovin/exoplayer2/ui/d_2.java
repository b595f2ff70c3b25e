// Stand-in for a player-controls view of AppLovin's shaded ExoPlayer UI (R8 name d_2; a = its posted
// "hide the controls" body, c = hide them; dispatch.SwitchRunnable cases 2 and 5): not served here.
package com.applovin.exoplayer2.ui;

import android.view.View;

public class d_2 {
    public final View controls;

    public d_2(View controls) {
        this.controls = controls;
    }

    public static void a(d_2 view) {
        view.c();
    }

    public void c() {
        controls.setVisibility(View.GONE);
    }
}

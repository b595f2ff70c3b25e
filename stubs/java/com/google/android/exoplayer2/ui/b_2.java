// Stand-in for the R8-named player-controls helper that dispatch.SwitchRunnable case 5 runs (c = hide the
// controls it holds).
package com.google.android.exoplayer2.ui;

import android.view.View;

public class b_2 {
    public final View controls;

    public b_2(View controls) {
        this.controls = controls;
    }

    public void c() {
        controls.setVisibility(View.GONE);
    }
}

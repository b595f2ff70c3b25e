/*
 * Turns off only the light navigation bar appearance, leaving the other system bar appearance
 * flags as they are.
 */
package com.applovin.exoplayer2.m;

import android.view.WindowInsetsController;

public final class q_2 {
    // Clears the light navigation bar appearance flag (16).
    public static void h(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}

/*
 * Holds a DEFAULT_FLAGS value of zero for the transform code.
 */
package app.imageloader.transform

import android.graphics.Paint

internal object PaintDefaults {
    @JvmField val DEFAULT_FLAGS = 0

    init {
        Paint(Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)
    }
}

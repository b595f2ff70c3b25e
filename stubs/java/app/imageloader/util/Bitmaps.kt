// Stand-in for Coil 2's internal bitmap helpers, as the copied RequestHelper calls them.
package app.imageloader.util

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.core.content.ContextCompat
import app.imageloader.request.ImageRequest
import coil.target.ViewTarget

/** The configs a transformation can draw into. */
object BitmapConfigs {
    @JvmField val VALID: Set<Bitmap.Config> =
        if (Build.VERSION.SDK_INT >= 26) setOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
        else setOf(Bitmap.Config.ARGB_8888)
}

/** Set when the device must not use hardware bitmaps. */
object HardwareBitmaps {
    @JvmField var isDisabled = false
}

fun isHardware(config: Bitmap.Config): Boolean =
    Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE

/** A request may decode at a size other than the one asked for unless a view shows it. */
fun allowInexactSize(request: ImageRequest): Boolean = request.target !is ViewTarget<*>

fun resolveDrawable(request: ImageRequest, resId: Int?, drawable: Drawable?, default: Drawable?): Drawable? =
    drawable ?: resId?.let { ContextCompat.getDrawable(request.context, it) } ?: default

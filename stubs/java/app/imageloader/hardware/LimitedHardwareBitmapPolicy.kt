// Stand-in for Coil 2's internal hardware-bitmap service for API 26/27, as the copied RequestHelper makes it:
// those releases have few file descriptors, so only bitmaps of a known, bounded size may be hardware ones.
package app.imageloader.hardware

import app.imageloader.util.HardwareBitmapPolicy
import view.size.Dimension
import view.size.Size

class LimitedHardwareBitmapPolicy(private val maxPixels: Long = 4096L * 4096L) : HardwareBitmapPolicy {
    override fun allowUseHardware(size: Size): Boolean {
        val width = size.width as? Dimension.Px ?: return false
        val height = size.height as? Dimension.Px ?: return false
        return width.px.toLong() * height.px <= maxPixels
    }
}

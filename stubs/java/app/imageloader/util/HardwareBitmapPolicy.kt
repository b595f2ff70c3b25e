// Stand-in for Coil 2's internal hardware-bitmap service interface, as the copied RequestHelper calls it.
package app.imageloader.util

import view.size.Size

interface HardwareBitmapPolicy {
    fun allowUseHardware(size: Size): Boolean
}

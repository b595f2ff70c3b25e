// Stand-in for the fixed-answer hardware-bitmap service that the copied RequestHelper builds under this
// R8-merged name (Coil's immutable hardware bitmap service): not served here.
package com.google.android.gms.internal.ads

import app.imageloader.util.HardwareBitmapPolicy
import view.size.Size

class lf0(private val allowHardware: Boolean) : HardwareBitmapPolicy {
    override fun allowUseHardware(size: Size): Boolean = allowHardware
}

package app.typemapping

import hh.v_2
import hh.z_2

/**
 * True only for a z_2 whose B() is non-null and whose H() is false. Every other v_2 gives false.
 */
val ClassifierFilter = { it: v_2 ->
    val descriptor = it as? z_2
    descriptor != null && descriptor.B() != null && !descriptor.H()
}

package app.typemapping

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaType as v_2
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaWildcardType as z_2

/**
 * True only for a z_2 whose B() is non-null and whose H() is false. Every other v_2 gives false.
 */
val ClassifierFilter = { it: v_2 ->
    val descriptor = it as? z_2
    descriptor != null && descriptor.getBound() != null && !descriptor.isExtends()
}

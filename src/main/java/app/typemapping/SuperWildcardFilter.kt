package app.typemapping

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaType
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaWildcardType

/**
 * True only for a JavaWildcardType whose bound is non-null and is not an extends bound. Every other
 * JavaType gives false.
 */
val SuperWildcardFilter = { it: JavaType ->
    val wildcard = it as? JavaWildcardType
    wildcard != null && wildcard.getBound() != null && !wildcard.isExtends()
}

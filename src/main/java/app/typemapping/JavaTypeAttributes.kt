package app.typemapping

import kotlin.reflect.jvm.internal.impl.load.java.components.TypeUsage as p_2
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility as b_2
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor as m0_2

/**
 * @property howThisTypeIsUsed How the type is used
 * @property flexibility The flexibility status of the target type
 * @property isForAnnotationParameter Whether the type is used in an annotation's parameter
 * @property upperBoundOfTypeParameter Type parameter related to the upper bound, or null
 */
data class JavaTypeAttributes(
    val howThisTypeIsUsed: p_2,
    val flexibility: b_2,
    val isForAnnotationParameter: Boolean,
    val upperBoundOfTypeParameter: m0_2?
) {
    /**
     * Returns a new instance that differs only in flexibility. The receiver is left unchanged.
     */
    fun withFlexibility(flexibility: b_2): JavaTypeAttributes = JavaTypeAttributes(
        howThisTypeIsUsed,
        flexibility,
        isForAnnotationParameter,
        upperBoundOfTypeParameter
    )
}

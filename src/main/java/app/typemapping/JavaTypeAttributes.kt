package app.typemapping

import kotlin.reflect.jvm.internal.impl.load.java.components.TypeUsage
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor

/**
 * @property howThisTypeIsUsed How the type is used
 * @property flexibility The flexibility status of the target type
 * @property isForAnnotationParameter Whether the type is used in an annotation's parameter
 * @property upperBoundOfTypeParameter Type parameter related to the upper bound, or null
 */
data class JavaTypeAttributes(
    val howThisTypeIsUsed: TypeUsage,
    val flexibility: JavaTypeFlexibility,
    val isForAnnotationParameter: Boolean,
    val upperBoundOfTypeParameter: TypeParameterDescriptor?
) {
    /**
     * Returns a new instance that differs only in flexibility. The receiver is left unchanged.
     */
    fun withFlexibility(flexibility: JavaTypeFlexibility): JavaTypeAttributes = JavaTypeAttributes(
        howThisTypeIsUsed,
        flexibility,
        isForAnnotationParameter,
        upperBoundOfTypeParameter
    )
}

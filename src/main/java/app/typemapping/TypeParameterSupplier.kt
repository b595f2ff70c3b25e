package app.typemapping

import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeResolverKt as i_2
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor as n0_2
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor as m0_2

class TypeParameterSupplier(
    val typeParameter: m0_2,
    val attributes: JavaTypeAttributes,
    val typeParameterOwner: n0_2,
) : () -> Any? {
    /**
     * Recomputes on every call. The default-type lambda is passed along, not evaluated here.
     */
    override fun invoke(): Any? {
        return i_2.getErasedUpperBound(
            typeParameter,
            attributes.upperBoundOfTypeParameter,
            app.typemapping.DefaultTypeSupplier(this)
        )
    }
}

/*
 * Packs a type parameter, its Java type attributes and its owning type constructor into a
 * no-argument function that computes the parameter's erased upper bound when called.
 */
package app.typemapping

import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeResolverKt
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor

class TypeParameterSupplier(
    val typeParameter: TypeParameterDescriptor,
    val attributes: JavaTypeAttributes,
    val typeParameterOwner: TypeConstructor,
) : () -> Any? {
    override fun invoke(): Any? {
        // Passes itself to DefaultTypeSupplier, so typeParameterOwner is read only when that
        // lambda runs.
        return JavaTypeResolverKt.getErasedUpperBound(
            typeParameter,
            attributes.upperBoundOfTypeParameter,
            app.typemapping.DefaultTypeSupplier(this)
        )
    }
}

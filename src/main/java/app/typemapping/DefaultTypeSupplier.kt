/*
 * Builds a lambda that takes the owner's declaration, gets its default type and swaps every type
 * argument for a star projection.
 */
package app.typemapping

import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt
import kotlin.reflect.jvm.internal.impl.types.SimpleType

fun DefaultTypeSupplier(outer : TypeParameterSupplier) = {
    outer.typeParameterOwner.getDeclarationDescriptor()!!.let {
        val defaultType: SimpleType = it.getDefaultType()
        TypeUtilsKt.replaceArgumentsWithStarProjections(defaultType)
    }
}

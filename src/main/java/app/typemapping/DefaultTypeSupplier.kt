package app.typemapping

import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt as i1_2
import kotlin.reflect.jvm.internal.impl.types.SimpleType as g0_2

fun DefaultTypeSupplier(outer : TypeParameterSupplier) = {
    outer.typeParameterOwner.getDeclarationDescriptor()!!.let {
        val defaultType: g0_2 = it.getDefaultType()
        i1_2.replaceArgumentsWithStarProjections(defaultType)
    }
}

package app.typemapping

import app.typemapping.i_2
import gi.n0_2
import vg.m0_2

class TypeParameterSupplier(
    val typeParameter: m0_2,
    val attributes: JavaTypeAttributes,
    val typeParameterOwner: n0_2,
) : () -> Any? {
    /**
     * Recomputes on every call. The default-type lambda is passed along, not evaluated here.
     */
    override fun invoke(): Any? {
        return i_2.a(
            typeParameter,
            attributes.upperBoundOfTypeParameter,
            app.typemapping.DefaultTypeSupplier(this)
        )
    }
}

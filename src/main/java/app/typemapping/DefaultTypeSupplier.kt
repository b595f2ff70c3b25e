package app.typemapping

import androidx.datastore.preferences.protobuf.i1_2
import gi.g0_2

fun DefaultTypeSupplier(outer : TypeParameterSupplier) = {
    outer.typeParameterOwner.t()!!.let {
        val defaultType: g0_2 = it.u()
        i1_2.w0(defaultType)
    }
}

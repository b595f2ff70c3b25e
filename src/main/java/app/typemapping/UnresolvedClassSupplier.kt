package app.typemapping

import gi.t_2
import hh.j_2

/**
 * javaClass.o() runs only when the returned lambda is invoked.
 */
fun UnresolvedClassSupplier(javaClass: j_2) = {
    t_2.d("Unresolved java class " + javaClass.o())
}

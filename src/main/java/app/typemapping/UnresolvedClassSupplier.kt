package app.typemapping

import kotlin.reflect.jvm.internal.impl.types.ErrorUtils as t_2
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifierType as j_2

/**
 * javaClass.o() runs only when the returned lambda is invoked.
 */
fun UnresolvedClassSupplier(javaClass: j_2) = {
    t_2.createErrorType("Unresolved java class " + javaClass.getPresentableText())
}

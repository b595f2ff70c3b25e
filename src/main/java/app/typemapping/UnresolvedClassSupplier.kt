package app.typemapping

import kotlin.reflect.jvm.internal.impl.types.ErrorUtils
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifierType

/**
 * javaClass.getPresentableText() runs only when the returned lambda is invoked.
 */
fun UnresolvedClassSupplier(javaClass: JavaClassifierType) = {
    ErrorUtils.createErrorType("Unresolved java class " + javaClass.getPresentableText())
}

package app.traversal

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor as j_2

/**
 * Wraps b_6 so it can be passed where a (j_2) -> Any? is expected.
 */
object ClassNameGetter : (j_2) -> Any? {
    override fun invoke(clazz: j_2): Any? = clazz.getContainingDeclaration()
}

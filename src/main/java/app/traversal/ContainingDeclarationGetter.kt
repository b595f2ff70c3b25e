/*
 * Being an object, one shared instance serves every caller. Invoking it returns whatever
 * getContainingDeclaration gives for the descriptor.
 */
package app.traversal

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

/**
 * Wraps getContainingDeclaration so it can be passed where a (DeclarationDescriptor) -> Any? is expected.
 */
object ContainingDeclarationGetter : (DeclarationDescriptor) -> Any? {
    override fun invoke(descriptor: DeclarationDescriptor): Any? = descriptor.getContainingDeclaration()
}

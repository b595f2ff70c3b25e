/*
 * Depth-first search handler that stores the first descriptor matching the predicate in a shared
 * reference and then stops the search from going deeper.
 */
package app.traversal

import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor

class FirstMatchFinder(
    val holder: Ref.ObjectRef<CallableMemberDescriptor?>,
    val predicate: (CallableMemberDescriptor) -> Boolean
) : kotlin.reflect.jvm.internal.impl.utils.DFS.AbstractNodeHandler<CallableMemberDescriptor, CallableMemberDescriptor?>() {
    override fun result(): CallableMemberDescriptor? = holder.element

    /**
     * Tests nodes in post-order, so a node's children are checked before the node itself, and only
     * the first match is kept.
     */
    override fun afterChildren(current: CallableMemberDescriptor) {
        if (holder.element == null &&
            predicate.invoke(current) as Boolean) {
            holder.element = current
        }
    }

    /**
     * Once a match is stored, returning false prunes every remaining subtree.
     */
    override fun beforeChildren(current: CallableMemberDescriptor): Boolean = holder.element == null
}

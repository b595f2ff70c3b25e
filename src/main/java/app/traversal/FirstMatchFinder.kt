package app.traversal

import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor as b_2

class FirstMatchFinder(
    val holder: Ref.ObjectRef<b_2?>,
    val predicate: (b_2) -> Boolean
) : kotlin.reflect.jvm.internal.impl.utils.DFS.AbstractNodeHandler<b_2, b_2?>() {
    override fun result(): b_2? = holder.element

    /**
     * Only the first match is stored; later matches never overwrite it.
     */
    override fun afterChildren(current: b_2) {
        if (holder.element == null &&
            predicate.invoke(current) as Boolean) {
            holder.element = current
        }
    }

    /**
     * Turns false as soon as a match is held.
     */
    override fun beforeChildren(current: b_2): Boolean = holder.element == null
}

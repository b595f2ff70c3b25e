package app.traversal

import th.f
import vg.e_2
import vg.j_2
import zh.d_2
import zh.i_2
import zh.k_2

/**
 * result is a LinkedHashSet, so a member reached twice is kept once, in first-found order.
 */
class InnerClassCollector(
    classDescriptor: ei.d_2,
    val result: LinkedHashSet<j_2>
) : (i_2, Boolean) -> Unit {

    val classDescriptor: e_2 = classDescriptor

    /**
     * Keeps members for which f.p holds against some element; with recursive, descends into each
     * member's A0 scope.
     */
    fun collectInnerClasses(scope: i_2, recursive: Boolean) {
        for (member in k_2.a_2.a(scope, d_2.n, 2) as Collection<j_2>) {
            if (member is e_2) {
                val descriptor = member
                if (descriptor.n().s().any { f.p(it, classDescriptor.a()) }) {
                    result.add(member)
                }
                if (recursive) {
                    collectInnerClasses(descriptor.A0(), recursive)
                }
            }
        }
    }

    override fun invoke(scope: i_2, recursive: Boolean) {
        collectInnerClasses(scope, recursive)
    }
}

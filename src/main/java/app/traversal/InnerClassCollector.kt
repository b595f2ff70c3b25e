package app.traversal

import th.f
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as e_2
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor as j_2
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter as d_2
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope as i_2
import kotlin.reflect.jvm.internal.impl.resolve.scopes.ResolutionScope as k_2

/**
 * result is a LinkedHashSet, so a member reached twice is kept once, in first-found order.
 */
class InnerClassCollector(
    classDescriptor: kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor,
    val result: LinkedHashSet<j_2>
) : (i_2, Boolean) -> Unit {

    val classDescriptor: e_2 = classDescriptor

    /**
     * Keeps members for which f.p holds against some element; with recursive, descends into each
     * member's A0 scope.
     */
    fun collectInnerClasses(scope: i_2, recursive: Boolean) {
        for (member in scope.getContributedDescriptors(d_2.CLASSIFIERS) { true } as Collection<j_2>) {
            if (member is e_2) {
                val descriptor = member
                if (descriptor.getTypeConstructor().getSupertypes().any { f.p(it, classDescriptor.getOriginal()) }) {
                    result.add(member)
                }
                if (recursive) {
                    collectInnerClasses(descriptor.getUnsubstitutedInnerClassesScope(), recursive)
                }
            }
        }
    }

    override fun invoke(scope: i_2, recursive: Boolean) {
        collectInnerClasses(scope, recursive)
    }
}

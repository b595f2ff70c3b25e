/*
 * Collects the classes in a member scope that directly extend a given class and adds them to an
 * ordered set owned by the caller, which also drops duplicates. It is usable as a two-argument
 * function, so it can be passed wherever a (scope, recursive) callback is expected, and invoke
 * simply forwards to the collecting method.
 */
package app.traversal

import th.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

class InnerClassCollector(
    classDescriptor: kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor,
    val result: LinkedHashSet<DeclarationDescriptor>
) : (MemberScope, Boolean) -> Unit {

    val classDescriptor: ClassDescriptor = classDescriptor

    /**
     * Keeps the classes that have classDescriptor as a direct supertype; with recursive, descends
     * into each class's inner-classes scope.
     */
    fun collectInnerClasses(scope: MemberScope, recursive: Boolean) {
        // The always-true name filter takes every classifier, and entries that are not classes are
        // skipped below.
        for (member in scope.getContributedDescriptors(DescriptorKindFilter.CLASSIFIERS) { true } as Collection<DeclarationDescriptor>) {
            if (member is ClassDescriptor) {
                // Supertypes are compared against the original descriptor, so a substituted copy
                // of the class still counts as a match.
                if (member.getTypeConstructor().getSupertypes().any { DescriptorUtils.isSameClass(it, classDescriptor.getOriginal()) }) {
                    result.add(member)
                }
                // The search descends whether or not the class matched, so matches nested inside
                // non-matching classes are also found.
                if (recursive) {
                    collectInnerClasses(member.getUnsubstitutedInnerClassesScope(), recursive)
                }
            }
        }
    }

    override fun invoke(scope: MemberScope, recursive: Boolean) {
        collectInnerClasses(scope, recursive)
    }
}

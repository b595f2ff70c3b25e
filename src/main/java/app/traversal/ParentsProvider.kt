package app.traversal

import kotlin.reflect.jvm.internal.impl.utils.DFS.Neighbors as c_2
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor as b_2

class ParentsProvider<N>(val includeSelf: Boolean) : c_2<N> {
    override fun getNeighbors(descriptor: N): Iterable<N> {
        var ownerDescriptor = descriptor as b_2?
        if (includeSelf) ownerDescriptor = ownerDescriptor?.getOriginal()
        // A null descriptor, or a null a(), yields an empty list.
        return (ownerDescriptor?.getOverriddenDescriptors() ?: emptyList<Any>()) as Iterable<N>
    }
}

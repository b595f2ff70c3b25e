package app.traversal

import kotlin.reflect.jvm.internal.impl.utils.DFS.Neighbors
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor

class ParentsProvider<N>(val useOriginal: Boolean) : Neighbors<N> {
    override fun getNeighbors(descriptor: N): Iterable<N> {
        var ownerDescriptor = descriptor as CallableMemberDescriptor?
        if (useOriginal) ownerDescriptor = ownerDescriptor?.getOriginal()
        // A null descriptor, or a null original, yields an empty list.
        return (ownerDescriptor?.getOverriddenDescriptors() ?: emptyList<Any>()) as Iterable<N>
    }
}

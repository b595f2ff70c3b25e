package app.traversal

import mi.a_2.c_2
import vg.b_2

class ParentsProvider<N>(val includeSelf: Boolean) : c_2<N> {
    override fun b(descriptor: N): Iterable<*> {
        var ownerDescriptor = descriptor as b_2?
        if (includeSelf) ownerDescriptor = ownerDescriptor?.a()
        // A null descriptor, or a null a(), yields an empty list.
        return ownerDescriptor?.f() ?: emptyList<Any>()
    }
}

/*
 * Declares per-class sources of constructors, nested classes, functions by name and supertypes,
 * each returned as a collection with unfixed element type. The empty contributor supplies nothing
 * for any of them.
 */
package app.scope

import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor

interface ScopeContributor {
    /**
     * Element types are not fixed by these signatures, so callers must cast the items they read.
     */
    fun getConstructors(classDescriptor: DeserializedClassDescriptor): Collection<*>
    fun getNestedClasses(classDescriptor: DeserializedClassDescriptor): Collection<*>
    fun getFunctions(name: Name, classDescriptor: DeserializedClassDescriptor): Collection<*>
    fun getSupertypes(classDescriptor: DeserializedClassDescriptor): Collection<*>

    /**
     * Returns an empty list for every query whatever the arguments, so any scope built on it gains
     * no members.
     */
    object EmptyContributor : ScopeContributor {
        override fun getConstructors(classDescriptor: DeserializedClassDescriptor): Collection<*> = emptyList<Any>()
        override fun getNestedClasses(classDescriptor: DeserializedClassDescriptor): Collection<*> = emptyList<Any>()
        override fun getFunctions(name: Name, classDescriptor: DeserializedClassDescriptor): Collection<*> = emptyList<Any>()
        override fun getSupertypes(classDescriptor: DeserializedClassDescriptor): Collection<*> = emptyList<Any>()
    }
}

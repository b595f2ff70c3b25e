package app.scope

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor as d_2

interface ScopeContributor {
    fun getConstructors(classDescriptor: d_2): Collection<*>
    fun getNestedClasses(classDescriptor: d_2): Collection<*>
    /**
     * Fully qualified because the imported d_2 in this file is ei.d_2.
     */
    fun getFunctions(name: kotlin.reflect.jvm.internal.impl.name.Name, classDescriptor: d_2): Collection<*>
    fun getSupertypes(classDescriptor: d_2): Collection<*>

    /**
     * Every query answers an empty list, for callers where nothing should be contributed.
     */
    object EmptyContributor : ScopeContributor {
        override fun getConstructors(classDescriptor: d_2): Collection<*> = emptyList<Any>()
        override fun getNestedClasses(classDescriptor: d_2): Collection<*> = emptyList<Any>()
        override fun getFunctions(name: kotlin.reflect.jvm.internal.impl.name.Name, classDescriptor: d_2): Collection<*> = emptyList<Any>()
        override fun getSupertypes(classDescriptor: d_2): Collection<*> = emptyList<Any>()
    }
}

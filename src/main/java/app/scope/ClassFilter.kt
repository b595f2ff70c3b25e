package app.scope

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor as d_2
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor as g0_2

interface ClassFilter {
    fun isAllowed(classDescriptor: d_2, functionDescriptor: g0_2): Boolean

    object AllowAllFilter : ClassFilter {
        override fun isAllowed(classDescriptor: d_2, functionDescriptor: g0_2): Boolean = true
    }

    /**
     * Allows a function only when H on its annotations is false for platformDependentName;
     * classDescriptor is ignored.
     */
    object NonPlatformDependentFilter : ClassFilter {
        override fun isAllowed(classDescriptor: d_2, functionDescriptor: g0_2): Boolean =
            !functionDescriptor.getAnnotations().hasAnnotation(PlatformDependentNames.platformDependentName)
    }
}

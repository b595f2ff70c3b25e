/*
 * Decides whether a function of a deserialized class should be kept. One filter keeps everything,
 * and the other drops functions annotated with the platform-dependent name.
 */
package app.scope

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor

interface ClassFilter {
    /**
     * Returning true keeps the function for the given class.
     */
    fun isAllowed(classDescriptor: DeserializedClassDescriptor, functionDescriptor: SimpleFunctionDescriptor): Boolean

    /**
     * Ignores both arguments, so every function is kept.
     */
    object AllowAllFilter : ClassFilter {
        override fun isAllowed(classDescriptor: DeserializedClassDescriptor, functionDescriptor: SimpleFunctionDescriptor): Boolean = true
    }

    /**
     * Allows a function only when its annotations lack platformDependentName;
     * classDescriptor is ignored.
     */
    object NonPlatformDependentFilter : ClassFilter {
        override fun isAllowed(classDescriptor: DeserializedClassDescriptor, functionDescriptor: SimpleFunctionDescriptor): Boolean =
            !functionDescriptor.getAnnotations().hasAnnotation(PlatformDependentNames.platformDependentName)
    }
}

/*
 * Holds the annotation name that NonPlatformDependentFilter checks functions against.
 */
package app.scope

import kotlin.reflect.jvm.internal.impl.name.FqName

object PlatformDependentNames {
    val platformDependentName = FqName("kotlin.internal.PlatformDependent")
}

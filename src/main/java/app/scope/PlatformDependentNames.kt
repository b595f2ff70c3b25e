package app.scope

import kotlin.reflect.jvm.internal.impl.name.FqName as b_2

object PlatformDependentNames {
    /**
     * Annotation name that NonPlatformDependentFilter checks each function against.
     */
    val platformDependentName = b_2("kotlin.internal.PlatformDependent")
}

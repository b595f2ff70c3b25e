package app.scope

import ei.d_2
import vg.g0_2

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
            !functionDescriptor.getAnnotations().H(PlatformDependentNames.platformDependentName)
    }
}

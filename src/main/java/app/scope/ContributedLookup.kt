package app.scope

import kotlin.reflect.jvm.internal.impl.name.ClassId as a_2
import kotlin.reflect.jvm.internal.impl.name.FqName as b_2
import kotlin.reflect.jvm.internal.impl.name.Name as d_2
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as e_2

/**
 * findFunctions returns every match for fqName; hasFunction asks about one name.
 */
interface ContributedLookup {
    fun findFunctions(fqName: b_2): Collection<e_2>
    fun findClass(classId: a_2): e_2
    fun hasFunction(fqName: b_2, name: d_2): Boolean
}

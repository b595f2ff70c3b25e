/*
 * Declares lookups that resolve class descriptors by qualified name or class id, plus a presence
 * check for a named function.
 */
package app.scope

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

interface ContributedLookup {
    fun findFunctions(fqName: FqName): Collection<ClassDescriptor>
    fun findClass(classId: ClassId): ClassDescriptor
    fun hasFunction(fqName: FqName, name: Name): Boolean
}

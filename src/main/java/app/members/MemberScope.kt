/*
 * Declares lookup of a class's functions and fields by name, plus getters for the full sets of
 * names. EmptyMemberScope is a stateless implementation that reports no names, returns null for
 * every field and returns no functions.
 */
package app.members

import kotlin.reflect.jvm.internal.impl.name.Name as Identifier
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField as FieldModel
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMethod as MethodModel

interface MemberScope {

    fun getFunctionNames(): Set<Identifier>

    fun findField(name: Identifier): FieldModel?

    fun findFunctions(name: Identifier): Collection<MethodModel>

    fun getFieldNames(): Set<Identifier>

    object EmptyMemberScope : MemberScope {
        override fun getFunctionNames(): Set<Identifier> = emptySet()
        override fun getFieldNames(): Set<Identifier> = emptySet()
        override fun findField(name: Identifier): FieldModel? = null
        override fun findFunctions(name: Identifier): Collection<MethodModel> = emptyList()
    }
}

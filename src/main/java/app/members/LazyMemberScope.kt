/*
 * Exposes the methods and fields of one class model, filtered by the supplied predicate, as
 * lookups by name. Methods also pass an extra filter that drops the Object methods when their
 * declaring class is an interface. The results are grouped once, at construction, into maps that
 * keep insertion order, and the find methods read those maps. The name getters instead rescan the
 * model on each call, using the same filters.
 */
package app.members

import kotlin.reflect.jvm.internal.impl.name.Name as Identifier
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass as ClassModel
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifierType as ClassifierTypeModel
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField as FieldModel
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMember as MemberModel
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMethod as MethodModel

class LazyMemberScope(
    private val javaClass: ClassModel,
    private val memberFilter: (MemberModel) -> Boolean
) : MemberScope {

    // Leaves out toString(), hashCode() and equals(java.lang.Object) of interfaces
    private val filter = { member: MethodModel ->
        val isObjectMethod = when (member.name.asString()) {
            "hashCode", "toString" -> member.valueParameters.isEmpty()
            "equals" -> member.valueParameters.size == 1 &&
                    member.valueParameters[0].type.let { type ->
                        type is ClassifierTypeModel && type.classifier.let { classifier ->
                            classifier is ClassModel && classifier.fqName?.asString() == "java.lang.Object"
                        }
                    }
            else -> false
        }

        memberFilter.invoke(member) && !(member.containingClass.isInterface && isObjectMethod)
    }

    /**
     * Overloads that share a name end up in one list, in the model's method order.
     */
    private val functionsByName = javaClass.methods.asSequence()
        .filter(filter)
        .groupByTo(LinkedHashMap()) { it.name }

    /**
     * Each name keys one field; if two fields share a name, the later one replaces the earlier.
     */
    private val fieldsByName = javaClass.fields.asSequence()
        .filter(memberFilter)
        .associateByTo(LinkedHashMap()) { it.name }

    override fun getFunctionNames(): Set<Identifier> {
        return javaClass.methods.asSequence()
            .filter(filter)
            .mapTo(LinkedHashSet()) { it.name }
    }

    override fun getFieldNames(): Set<Identifier> {
        return javaClass.fields.asSequence()
            .filter(memberFilter)
            .mapTo(LinkedHashSet()) { it.name }
    }

    override fun findField(name: Identifier): FieldModel? {
        return fieldsByName[name]
    }

    override fun findFunctions(name: Identifier): Collection<MethodModel> {
        // An unknown name gives an empty collection rather than null.
        return functionsByName[name].orEmpty()
    }
}

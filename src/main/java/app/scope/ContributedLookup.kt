package app.scope

import qh.a_2
import qh.b_2
import qh.d_2
import vg.e_2

/**
 * findFunctions returns every match for fqName; hasFunction asks about one name.
 */
interface ContributedLookup {
    fun findFunctions(fqName: b_2): Collection<e_2>
    fun findClass(classId: a_2): e_2
    fun hasFunction(fqName: b_2, name: d_2): Boolean
}

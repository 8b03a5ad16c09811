/*
 * Name-keyed lookup over a class's members: functions, fields and classifiers. Functions are
 * looked up as a collection, because one name can match several, while a field or classifier
 * lookup yields at most one member or null. EmptyMemberScope answers every query with null or an
 * empty set or list.
 */
package app.scope2

import names.Name
import structure.ClassifierMember
import structure.FieldMember
import structure.FunctionMember

internal interface MemberScope {
    val functionNames: Set<Name>

    fun getField(name: Name): FieldMember?
    fun getFunctions(name: Name): Collection<FunctionMember>

    fun getClassifierNames(): Set<Name>

    val fieldNames: Set<Name>

    fun getClassifier(name: Name): ClassifierMember?

    /**
     * A [MemberScope] containing no descriptors.
     */
    object EmptyMemberScope : app.scope2.MemberScope {
        override val functionNames: Set<Name>
            get() = setOf()

        override fun getField(name: Name): FieldMember? =
            null

        override fun getFunctions(name: Name): List<FunctionMember> =
            listOf()

        override fun getClassifierNames(): Set<Name> =
            setOf()

        override fun getClassifier(name: Name): ClassifierMember? =
            null

        override val fieldNames: Set<Name>
            get() = setOf()

    }
}

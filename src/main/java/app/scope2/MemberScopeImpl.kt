/*
 * Indexes the members of ownerClass by name once, at construction, keeping only those accepted by
 * methodFilter. Functions must also not be flagged by MemberChecks.isExcluded. Lookups read these
 * prebuilt maps, while functionNames and fieldNames re-scan ownerClass on each access with the
 * same filters. A change to ownerClass after construction shows up in the name sets but not in the
 * lookups.
 */
package app.scope2

import names.Name
import structure.ClassStructure
import structure.ClassifierMember
import structure.FieldMember
import structure.FunctionMember
import structure.Member
import structure.MemberChecks

internal open class MemberScopeImpl(
    private val ownerClass: ClassStructure,
    private val methodFilter: (Member) -> Boolean
) : app.scope2.MemberScope {
    private val propertyFilter = { namedDescriptor: FunctionMember ->
        methodFilter(namedDescriptor)
                && !MemberChecks.isExcluded(namedDescriptor)
    }

    /**
     * groupBy keeps every same-named function, in source order, so overloads come back together
     * from getFunctions.
     */
    private val functionsByName = ownerClass.functions.asSequence()
        .filter(propertyFilter)
        .groupBy { it.name }
    /**
     * associateBy keeps the last field for a repeated name: with two fields named x, getField
     * returns the second one, while fieldNames holds x once.
     */
    private val fieldsByName = ownerClass.fields.asSequence()
        .filter(methodFilter)
        .associateBy { it.name }
    private val classesByName = ownerClass.classifiers
        .filter(methodFilter)
        .associateBy { it.name }

    /**
     * Rebuilt on every access, in declaration order, with the same filter as functionsByName.
     */
    override val functionNames: Set<Name>
        get() = ownerClass.functions.asSequence()
            .filter(propertyFilter)
            .mapTo(LinkedHashSet()) { it.name }


    override fun getField(name: Name): FieldMember? = fieldsByName[name]
    override fun getFunctions(name: Name): Collection<FunctionMember> {
        return functionsByName[name] ?: emptyList()
    }

    /**
     * Returns the map's own key set rather than a copy.
     */
    override fun getClassifierNames(): Set<Name> = classesByName.keys
    override val fieldNames: Set<Name>
        get() = ownerClass.fields.asSequence()
            .filter(methodFilter)
            .mapTo(LinkedHashSet()) { it.name }

    override fun getClassifier(name: Name): ClassifierMember? = classesByName[name]

}

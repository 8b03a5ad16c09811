/*
 * Keeps the attributes immutable: each with-method returns a copy with one field changed and
 * leaves the receiver as it was.
 */
package app.typing

import kotlin.reflect.jvm.internal.impl.load.java.components.TypeUsage
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor as TypeParameter

/**
 * Holds information about how a Java type is used and how it is to be mapped.
 */
data class JavaTypeAttributes(
        val howThisTypeIsUsed: TypeUsage,
        val flexibility: Flexibility = Flexibility.INFLEXIBLE,
        val isForAnnotationParameter: Boolean = false,
        val visitedTypeParameters: Set<TypeParameter>? = null,
        val defaultType: SimpleType? = null
) {
    fun withDefaultType(defaultType: SimpleType?) = copy(defaultType = defaultType)
    fun withFlexibility(flexibility: Flexibility) = copy(flexibility = flexibility)

    /**
     * A null set becomes a one-element set. Otherwise the parameter is added to a new set, and
     * adding one that is already present leaves the contents unchanged.
     */
    fun withVisitedTypeParameter(typeParameter: TypeParameter) =
            copy(visitedTypeParameters = visitedTypeParameters?.plus(typeParameter) ?: setOf(typeParameter))

}

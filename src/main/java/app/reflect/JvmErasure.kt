/*
 * Computes the JVM erasure class of a Kotlin classifier or type. A class erases to itself. A type
 * parameter erases to the erasure of a chosen upper bound, or to Any when it has no bounds. Any
 * other classifier throws.
 */
package app.reflect

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind

fun KClassifier.jvmErasure(): KClass<*> = when (this) {
    is KClass<*> -> this
    is KTypeParameter -> {
        val upperBounds = upperBounds

        // Prefer the first bound that is a class, not an interface or annotation class
        val bound =
            upperBounds.firstOrNull { bound ->
                val classDescriptor = (bound as KTypeImpl).type.constructor.declarationDescriptor as? ClassDescriptor
                // The bound's kind is read from its descriptor. A bound whose descriptor is not a
                // ClassDescriptor is passed over.
                classDescriptor != null &&
                    classDescriptor.kind != ClassKind.INTERFACE &&
                    classDescriptor.kind != ClassKind.ANNOTATION_CLASS
            } ?: upperBounds.firstOrNull()
        // The recursion covers bounds that are themselves type parameters: with T : U and U :
        // Number, T erases to Number.
        bound?.jvmErasure() ?: Any::class
    }

    else -> throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
}

/**
 * A type with no classifier throws instead of falling back to Any.
 */
fun KType.jvmErasure(): KClass<*> =
    classifier?.jvmErasure() ?: throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")

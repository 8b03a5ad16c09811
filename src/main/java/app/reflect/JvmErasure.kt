package app.reflect

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError as a0_2
import kotlin.reflect.jvm.internal.KTypeImpl as x_2
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as e_2
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind as f_2

/**
 * A class erases to itself. A type parameter erases to its first class bound, or else its first
 * bound, or else Any.
 */
fun KClassifier.jvmErasure(): KClass<*> = when (this) {
    is KClass<*> -> this
    is KTypeParameter -> {
        val upperBounds = upperBounds

        // Prefer the first bound that is a class, not an interface or annotation class
        val bound =
            upperBounds.firstOrNull { bound ->
                val classDescriptor = (bound as x_2).type.constructor.declarationDescriptor as? e_2
                classDescriptor != null &&
                    classDescriptor.kind != f_2.INTERFACE &&
                    classDescriptor.kind != f_2.ANNOTATION_CLASS
            } ?: upperBounds.firstOrNull()
        // Recursion covers bounds that are themselves type parameters.
        bound?.jvmErasure() ?: Any::class
    }

    else -> throw a0_2("Cannot calculate JVM erasure for type: $this")
}

/**
 * A type with no classifier throws rather than falling back to Any.
 */
fun KType.jvmErasure(): KClass<*> =
    classifier?.jvmErasure() ?: throw a0_2("Cannot calculate JVM erasure for type: $this")

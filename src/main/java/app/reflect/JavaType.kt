/*
 * Converts a Kotlin reflection type to a Java Type, trying KTypeImpl's javaType first and then the
 * stdlib extension.
 */
package app.reflect

import java.lang.reflect.Type
import kotlin.reflect.KType
import kotlin.reflect.javaType
import kotlin.reflect.jvm.internal.KTypeImpl

@OptIn(ExperimentalStdlibApi::class)
fun KType.javaType(): Type {
    val jType = (this as KTypeImpl).javaType
    return jType ?: (this as KType).javaType
}

/*
 * Builds a KFunction for a function object. It reads the Metadata annotation on the object's
 * class, parses data1 and data2 into a name resolver and a function proto, and deserializes these
 * into a descriptor using LoadFunctionReference. It returns null when the annotation is missing or
 * data1 is empty.
 */
package app.reflect

import kotlin.reflect.KFunction
import kotlin.reflect.jvm.internal.deserializeToDescriptor
import kotlin.reflect.jvm.internal.KFunctionImpl
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMetadataVersion

fun <R> Function<R>.createDescriptor(): KFunction<R>? {
    val header = javaClass.getAnnotation(Metadata::class.java) ?: return null
    val data = header.data1.takeIf { it.isNotEmpty() } ?: return null
    val (nameResolver, proto) = kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmProtoBufUtil.readFunctionDataFrom(
        data,
        header.data2
    )
    val version = JvmMetadataVersion(
        header.metadataVersion,
        (header.extraInt and 8) != 0
    )

    val descriptor = deserializeToDescriptor(
        javaClass,
        proto,
        nameResolver,
        TypeTable(proto.typeTable),
        version,
        LoadFunctionReference
    )

    // The cast to KFunction<R> is unchecked; R is taken from the receiver's static type.
    return KFunctionImpl(kotlin.reflect.jvm.internal.EmptyContainerForLocal, descriptor) as KFunction<R>
}

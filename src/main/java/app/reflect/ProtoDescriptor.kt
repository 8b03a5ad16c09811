package app.reflect

import kotlin.reflect.KFunction as h_2
import kotlin.reflect.jvm.internal.deserializeToDescriptor
import kotlin.reflect.jvm.internal.KFunctionImpl as j_2
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable as g_2
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMetadataVersion as e_2

fun <R> Function<R>.createDescriptor(): h_2<R>? {
    // With no Metadata annotation or an empty d1 there is nothing to deserialize, so return null.
    val header = javaClass.getAnnotation(Metadata::class.java) ?: return null
    val data = header.data1.takeIf { it.isNotEmpty() } ?: return null
    val (nameResolver, proto) = kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmProtoBufUtil.readFunctionDataFrom(
        data,
        header.data2
    )
    val version = e_2(
        header.metadataVersion,
        (header.extraInt and 8) != 0
    )

    val descriptor = deserializeToDescriptor(
        javaClass,
        proto,
        nameResolver,
        g_2(proto.typeTable),
        version,
        LoadFunctionReference
    )

    return j_2(kotlin.reflect.jvm.internal.EmptyContainerForLocal, descriptor) as h_2<R>
}

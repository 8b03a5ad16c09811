/*
 * A hand-built function reference to MemberDeserializer.loadFunction. It supplies the name, owner
 * and JVM signature that reflection expects from a two-argument callable reference, so it can be
 * passed where such a reference is required. Invoking it simply delegates to loadFunction on the
 * given deserializer.
 */
package app.reflect

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor

internal object LoadFunctionReference :
    FunctionReference(2),
    Function2<MemberDeserializer, ProtoBuf.Function, SimpleFunctionDescriptor> {
    override val name: String
        get() = "loadFunction"

    override fun getOwner(): KDeclarationContainer = MemberDeserializer::class

    override fun getSignature(): String =
        "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"

    override fun invoke(deserializer: MemberDeserializer, function: ProtoBuf.Function): SimpleFunctionDescriptor {
        return deserializer.loadFunction(function)
    }
}

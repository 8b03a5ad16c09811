package app.reflect

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer as w_2
import kotlin.jvm.internal.FunctionReference as s_2
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Function as i_2
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor as y0_2

/**
 * Function reference of arity 2 forwarding to the deserializer. Name, owner and signature describe
 * that target for reflection.
 */
internal object LoadFunctionReference :
    s_2(2),
    Function2<w_2, i_2, y0_2> {
    override val name: String
        get() = "loadFunction"

    override fun getOwner(): KDeclarationContainer = w_2::class

    override fun getSignature(): String =
        "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"

    override fun invoke(deserializer: w_2, function: i_2): y0_2 {
        return deserializer.loadFunction(function)
    }
}

package app.reflect

import pu.h_2
import ru.i0_2
import ru.j_2
import tv.g_2
import vv.e_2

fun <R> yt.c_2<out R>.createDescriptor(): h_2<R>? {
    // With no Metadata annotation or an empty d1 there is nothing to deserialize, so return null.
    val header = javaClass.getAnnotation(Metadata::class.java) ?: return null
    val data = header.d1.takeIf { it.isNotEmpty() } ?: return null
    val (nameResolver, proto) = vv.i_2.j(
        data,
        header.d2
    )
    val version = e_2(
        header.mv,
        (header.xi and 8) != 0
    )

    val descriptor = i0_2.g(
        javaClass,
        proto,
        nameResolver,
        g_2(proto.n0()),
        version,
        LoadFunctionReference
    )

    return j_2(ru.b_2.j, descriptor) as h_2<R>
}

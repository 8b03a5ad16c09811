package app.reflect

import java.lang.reflect.Type
import kotlin.reflect.KType
import pu.w_2
import ru.x_2

fun KType.javaType(): Type {
    // Uses the attached Java type and computes one only when it is absent.
    val jType = (this as x_2).e()
    return jType ?: w_2.f(this)
}

/*
 * Exposes both RoundingKt.roundToInt overloads as static MathKt members, delegating unchanged, NaN
 * exception included.
 */
package app.math

class MathKt : RoundingKt() {
    companion object {
        @JvmStatic
        public fun roundToInt(x: Double): Int = RoundingKt.roundToInt(x)

        @JvmStatic
        public fun roundToInt(x: Float): Int = RoundingKt.roundToInt(x)
    }
}

package app.math

open class RoundingKt : RoundingBase() {
    companion object {
        /**
         * Rounds [x] to the nearest [Int] with [Math.round];
         * values beyond the [Int] range are clamped to [Int.MAX_VALUE]/[Int.MIN_VALUE].
         *
         * @throws IllegalArgumentException if [x] is NaN.
         */
        @JvmStatic
        public fun roundToInt(x: Double): Int {
            if (x.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            // Clamping before toInt avoids wrapping, so 3e9 gives Int.MAX_VALUE. Math.round rounds
            // ties upward: 2.5 gives 3 and -2.5 gives -2.
            return if (x > Int.MAX_VALUE) Int.MAX_VALUE
            else if (x < Int.MIN_VALUE) Int.MIN_VALUE
            else Math.round(x).toInt()
        }

        /**
         * Rounds [x] to the nearest [Int] with [Math.round].
         *
         * @throws IllegalArgumentException if [x] is NaN.
         */
        @JvmStatic
        public fun roundToInt(x: Float): Int {
            if (x.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            // Math.round(Float) already returns Int and saturates at the Int bounds, so no
            // explicit clamp is needed.
            return Math.round(x)
        }
    }
}

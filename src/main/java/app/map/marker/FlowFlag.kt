/*
 * Wraps one boolean flag in a sealed type whose only subclass, Value, exposes the flag through
 * isEnabled.
 */
package app.map.marker

sealed class FlowFlag {
    private val enabled = true

    class Value(private val addedToBackStack: Boolean = true) : FlowFlag() {
        override val isEnabled: Boolean
            get() = addedToBackStack

        /**
         * Equality and hashing use only the flag, so any two Values with equal flags match.
         */
        override fun equals(other: Any?): Boolean {
            return other != null && other is Value && isEnabled == other.isEnabled
        }

        override fun hashCode(): Int {
            return isEnabled.hashCode()
        }
    }

    abstract val isEnabled: Boolean
}

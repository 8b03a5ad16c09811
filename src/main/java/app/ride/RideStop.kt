/*
 * Three stop states with an index lookup that falls back to COLLAPSED.
 */
package app.ride

enum class RideStop {
    COLLAPSED,
    DROP_OFF,
    PICK_UP;

    companion object {
        fun fromIndex(index: Int): RideStop {
            // Negative and too-large indexes both return COLLAPSED.
            return values().getOrNull(index) ?: COLLAPSED
        }
    }
}

/*
 * Marks whether a selection mode allows several tiers, and only SINGLE_TIER does not.
 */
package tiers

enum class TierSelectionType(private val multipleTier: Boolean) {
    TIERS(true),
    PAYMENT_METHOD(true),
    SINGLE_TIER(false);

    val isMultipleTier: Boolean
        get() = multipleTier
}

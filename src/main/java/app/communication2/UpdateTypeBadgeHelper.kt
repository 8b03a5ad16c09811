package app.communication2

/**
 * Returns the same badge update it is given, so it can stand as a pass-through mapper.
 */
object UpdateTypeBadgeHelper {
    fun identity(updateType: UpdateType): UpdateType = updateType
}

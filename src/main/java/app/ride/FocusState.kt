/*
 * Encodes two independent axes as six values: focus level (none, layout or edit) and an error
 * flag. Each method changes one axis and keeps the other, e.g. LAYOUT_FOCUS_ERROR.toEditFocus()
 * gives EDIT_FOCUS_ERROR.
 */
package app.ride

enum class FocusState {
    WITHOUT_FOCUS,
    WITHOUT_FOCUS_ERROR,
    LAYOUT_FOCUS,
    LAYOUT_FOCUS_ERROR,
    EDIT_FOCUS,
    EDIT_FOCUS_ERROR;

    /**
     * Drops any focus level to none while keeping the error flag.
     */
    fun downgrade(): FocusState = when (this) {
        WITHOUT_FOCUS -> this
        WITHOUT_FOCUS_ERROR -> this
        LAYOUT_FOCUS -> WITHOUT_FOCUS
        LAYOUT_FOCUS_ERROR -> WITHOUT_FOCUS_ERROR
        EDIT_FOCUS -> WITHOUT_FOCUS
        EDIT_FOCUS_ERROR -> WITHOUT_FOCUS_ERROR
    }

    fun withoutError(): FocusState = when (this) {
        WITHOUT_FOCUS -> this
        LAYOUT_FOCUS -> this
        EDIT_FOCUS -> this
        WITHOUT_FOCUS_ERROR -> WITHOUT_FOCUS
        LAYOUT_FOCUS_ERROR -> LAYOUT_FOCUS
        EDIT_FOCUS_ERROR -> EDIT_FOCUS
    }

    fun toEditFocus(): FocusState = when (this) {
        WITHOUT_FOCUS -> EDIT_FOCUS
        WITHOUT_FOCUS_ERROR -> EDIT_FOCUS_ERROR
        LAYOUT_FOCUS -> EDIT_FOCUS
        LAYOUT_FOCUS_ERROR -> EDIT_FOCUS_ERROR
        EDIT_FOCUS -> this
        EDIT_FOCUS_ERROR -> this
    }

    fun withError(): FocusState = when (this) {
        WITHOUT_FOCUS -> WITHOUT_FOCUS_ERROR
        WITHOUT_FOCUS_ERROR -> this
        LAYOUT_FOCUS -> LAYOUT_FOCUS_ERROR
        LAYOUT_FOCUS_ERROR -> this
        EDIT_FOCUS -> EDIT_FOCUS_ERROR
        EDIT_FOCUS_ERROR -> this
    }

    fun toLayoutFocus(): FocusState = when (this) {
        WITHOUT_FOCUS -> LAYOUT_FOCUS
        WITHOUT_FOCUS_ERROR -> LAYOUT_FOCUS_ERROR
        LAYOUT_FOCUS -> this
        LAYOUT_FOCUS_ERROR -> this
        EDIT_FOCUS -> LAYOUT_FOCUS
        EDIT_FOCUS_ERROR -> LAYOUT_FOCUS_ERROR
    }

    companion object {
        /**
         * Maps a stored ordinal back to a value. It relies on the declaration order above, so
         * reordering entries changes what saved indexes mean. An index outside 0..5 throws
         * ArrayIndexOutOfBoundsException.
         */
        fun fromIndex(index: Int): FocusState = values()[index]
    }
}

/*
 * Holds passenger details in two variants, MyDetails and DifferentDetails, with the same shape: a
 * selection flag, a full name and a full phone number. Both are immutable. The with- methods
 * return updated copies of the same variant instead of changing the receiver, and isValid is
 * shared by both.
 */
package app.ride

sealed interface PassengerDetails {
    fun isSelected(): Boolean
    fun withSelected(isSelected: Boolean): PassengerDetails

    fun getFullName(): String
    fun getFullPhoneNumber(): String
    fun withNameAndPhone(fullName: String, fullPhoneNumber: String): PassengerDetails

    /**
     * Valid only when both the name and the phone contain a non-whitespace character. The
     * selection flag plays no part, and the empty defaults make a freshly built instance invalid.
     */
    fun isValid(): Boolean = getFullName().isNotBlank() && getFullPhoneNumber().isNotBlank()

    data class MyDetails(
        private val isSelected: Boolean = false,
        private val fullName: String = "",
        private val fullPhoneNumber: String = "",
    ) : PassengerDetails {
        override fun isSelected(): Boolean = isSelected
        override fun getFullName(): String = fullName
        override fun getFullPhoneNumber(): String = fullPhoneNumber
        // copy keeps the concrete type, so a MyDetails stays MyDetails after the update.
        override fun withSelected(isSelected: Boolean): PassengerDetails = copy(isSelected = isSelected)
        override fun withNameAndPhone(
            fullName: String,
            fullPhoneNumber: String,
        ): PassengerDetails = copy(
            fullName = fullName,
            fullPhoneNumber = fullPhoneNumber,
        )
    }

    data class DifferentDetails(
        private val isSelected: Boolean = false,
        private val fullName: String = "",
        private val fullPhoneNumber: String = "",
    ) : PassengerDetails {
        override fun isSelected(): Boolean = isSelected
        override fun getFullName(): String = fullName
        override fun getFullPhoneNumber(): String = fullPhoneNumber
        override fun withSelected(isSelected: Boolean): PassengerDetails = copy(isSelected = isSelected)
        override fun withNameAndPhone(
            fullName: String,
            fullPhoneNumber: String,
        ): PassengerDetails = copy(
            fullName = fullName,
            fullPhoneNumber = fullPhoneNumber,
        )
    }
}

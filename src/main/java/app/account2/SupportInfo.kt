/*
 * Pairs an optional email address and phone number, either of which may be null.
 */
package app.account2

data class SupportInfo (
    val emailAddress: String?,
    val phoneNumber: String?
){
    override fun toString(): String {
        return "SupportInfo(emailAddress=$emailAddress, phoneNumber=$phoneNumber)"
    }
}

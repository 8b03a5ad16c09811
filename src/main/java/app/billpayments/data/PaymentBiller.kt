/*
 * Maps biller code strings to known billers.
 */
package app.billpayments.data

enum class PaymentBiller(val code: String) {
  UMEME("umeme"),
  NWSC("nwsc"),
  KCCA("kcca"),
  URA("ura"),
  OTHER("")
  ;

  companion object {
    /**
     * Exact, case-sensitive match; any unknown code gives OTHER.
     */
    fun fromCode(source: String) = values().firstOrNull { it.code == source } ?: OTHER
  }
}

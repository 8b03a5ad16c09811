/*
 * Returns the voucher string exactly as it was given, with no changes.
 */
package domain.service.di

object VoucherFormatter {
    fun formatVoucher(voucher: String): String {
        return voucher
    }
}

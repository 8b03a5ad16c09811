/*
 * Suspending contract for sending a wallet transfer to a bank account, looking up the fee for an
 * amount and listing banks.
 */
package app.wallet.bank

import bankaccount.Bank

interface BankTransferRepository {
	suspend fun transfer(
		amount: Double,
		bankId: Long,
		accountNumber: String?,
		accountName: String?,
		note: String?,
		currency: String,
		walletId: String,
	)
	
	suspend fun getFee(amount: Double): Double
	
	suspend fun getBanks(): List<Bank>
}

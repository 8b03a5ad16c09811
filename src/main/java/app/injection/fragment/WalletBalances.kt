/*
 * Holds the credit and business wallet balances, their currencies and their blocked amounts, as
 * built by WalletBalancesViewModel.
 */
package app.injection.fragment

class WalletBalances(
        val creditBalance: Double, val creditCurrency: String,
        val businessBalance: Double, val businessCurrency: String,
        val creditBlockedBalance: Double,
        val businessBlockedBalance: Double
)

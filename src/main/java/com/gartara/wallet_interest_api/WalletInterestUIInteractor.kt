/*
 * Contract for showing the wallet interest introduction dialog and earnings sheet through a
 * FragmentManager.
 */
package com.gartara.wallet_interest_api

import androidx.fragment.app.FragmentManager

interface WalletInterestUIInteractor {

    fun showIntroductionDialog(fragmentManager: FragmentManager, tag: String?)

    fun showEarningsSheet(fragmentManager: FragmentManager, tag: String?)
}

/*
 * Opens the feature's two dialogs. Each method builds its fragment through getFragment with the
 * source app and shows it on the given FragmentManager.
 */
package com.gartara.wallet_interest.api

import androidx.fragment.app.FragmentManager

import com.gartara.wallet_interest.presentation.earnings.EarningsBottomDialogFragment
import com.gartara.wallet_interest.presentation.introduction.IntroductionDialogFragment
import com.gartara.wallet_interest_api.WalletInterestUIInteractor

internal class UIInteractorImpl constructor() : WalletInterestUIInteractor {
    override fun showEarningsSheet(fragmentManager: FragmentManager, sourceApp: String?) {
        // The tag is the fragment's simple class name, which is fixed for these named classes.
        EarningsBottomDialogFragment.getFragment(sourceApp).show(fragmentManager, EarningsBottomDialogFragment::class.simpleName)
    }

    override fun showIntroductionDialog(fragmentManager: FragmentManager, sourceApp: String?) {
        IntroductionDialogFragment.getFragment(sourceApp).show(fragmentManager, IntroductionDialogFragment::class.simpleName)
    }
}

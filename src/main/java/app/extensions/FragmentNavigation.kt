package app.extensions

import android.app.Activity

import androidx.fragment.app.Fragment

import app.wallet10.WalletDependencies

/** Starts the UI interactor's intent and closes the host activity. */
fun Fragment.launchUiFlow(dependencies: WalletDependencies) {
    // The activity is started before finish so the new screen is launched while the host is still
    // alive.
    startActivity(dependencies.uiInteractor.createTopUpIntent(requireContext()))
    // Safe call: the finish step is skipped when the fragment is already detached.
    activity?.finish()
}

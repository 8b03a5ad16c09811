/*
 * Fragment and view helpers. They show a wallet PIN dialog and react to its fragment result, open
 * the wallet settings activity, observe LiveData while skipping nulls, and switch a view between
 * visible and gone.
 */
package app.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.ui.helpers.gone
import app.ui.helpers.visible
import app.wallet10.WalletDependencies
import com.gartara.android_core_ui.presentation.BaseFragment

fun BaseFragment.showWalletPinDialog(dependencies: WalletDependencies, whenFinished: () -> Unit) {
    val tag = "WALLET_PIN_CONFIRMATION"
    val dialog = dependencies.uiInteractor.let {
        it.createRequestDialog(tag)
    }
    showDialog(dialog)
    // The listener uses the same tag the dialog was created with. whenFinished runs only when
    // handleDeepLink returns true for the result bundle.
    dialog.setFragmentResultListener(tag) { _, response: Bundle ->
        if (dependencies.uiInteractor.handleDeepLink(response)) {
            whenFinished()
        }
    }
}

fun Fragment.launchActivity(dependencies: WalletDependencies, finish: Boolean = true) {
    activity?.run {
        startActivity(dependencies.uiInteractor.createSettingsIntent(this))
        // With the default finish = true, the host activity closes after settings starts. Nothing
        // happens at all if the fragment has no activity.
        if(finish) finish()
    }
}

inline fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, crossinline onChanged: (T) -> Unit) {
    // Null values are dropped here, so onChanged only ever receives non-null values.
    observe(owner, Observer { it?.run(onChanged) })
}

fun View.setVisibleOrGone(visible: Boolean) {
    if (visible) visible() else gone()
}

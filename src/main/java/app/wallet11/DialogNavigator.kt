package app.wallet11

import android.content.Context
import androidx.fragment.app.DialogFragment

/**
 * Interactor that executes the UI logic for the MobileMoney feature.
 */
interface DialogNavigator {

    /**
     * Starts the MobileMoney UI.
     */
    fun start(context: Context)

    /**
     * Returns the dialog for the given reason text without showing it; the caller shows it.
     */
    fun createReasonDialog(reason: String): DialogFragment

    fun createDefaultDialog(): DialogFragment
}

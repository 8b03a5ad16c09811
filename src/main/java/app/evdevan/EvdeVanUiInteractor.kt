/*
 * Builds the result dialog fragments and launches EvdeVanActivity, each through a direct factory
 * or intent call with no stored state.
 */
package app.evdevan

import android.content.Context
import android.content.Intent
import androidx.fragment.app.DialogFragment
import app.elnelor.EvdeVanNavigator
import com.gartara.syberel.presentation.dialogs.result.EvdeVanResultDialogFragment
import com.gartara.syberel.presentation.main.EvdeVanActivity

class EvdeVanUiInteractor : EvdeVanNavigator {

    override fun createReasonDialog(reason: String): DialogFragment {
        return EvdeVanResultDialogFragment.newInstance(reason)
    }

    override fun createDefaultDialog(): DialogFragment {
        return EvdeVanResultDialogFragment.newDefaultInstance()
    }

    override fun start(context: Context) {
        // No FLAG_ACTIVITY_NEW_TASK is added, so the context is expected to be an Activity; a
        // non-Activity context can make startActivity throw.
        context.startActivity(Intent(context, EvdeVanActivity::class.java))
    }
}

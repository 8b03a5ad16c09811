/*
 * Callback that opens StartActivity through createIntent, passing true as its second argument.
 * Only when the Boolean is true does it also show a long toast with the restart message.
 */
package app.helpers

import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import app.databinding.br.ResourceIds.StringRes

import com.gartara.presentation.ui.splash.StartActivity

class StartActivityWithToastAction(
    private val fragment: FragmentActivity,
) : (Boolean) -> Unit {
    override fun invoke(shouldClearTask: Boolean) {
        fragment.applicationContext.startActivity(
            StartActivity.createIntent(fragment.applicationContext, true),
        )
        // The toast takes the activity itself as its context, while the launch uses the
        // application context.
        if (shouldClearTask) Toast.makeText(fragment, StringRes.appRestartedMessage, Toast.LENGTH_LONG).show()
    }
}

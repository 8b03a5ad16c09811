/*
 * When the fragment has a context, launches StartActivity through createIntent(context, true) and
 * shows a long startToastMessage toast only if the argument is true.
 */
package app.helpers

import android.widget.Toast
import androidx.fragment.app.Fragment
import app.R.string as StringRes
import com.gartara.presentation.ui.splash.StartActivity

class StartWithToastNotifier(private val fragment: Fragment) : (Boolean) -> Unit {
    override fun invoke(showToast: Boolean) {
        fragment.context?.let {
            it.startActivity(StartActivity.createIntent(it, true))
            if (showToast) Toast.makeText(it, StringRes.startToastMessage, Toast.LENGTH_LONG).show()
        }
    }
}

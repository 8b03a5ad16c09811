/*
 * Handler for Unit values that launches StartActivity's restart intent if the fragment currently
 * has a context.
 */
package app.helpers

import androidx.fragment.app.Fragment
import com.gartara.presentation.ui.splash.StartActivity

class StartActivityOnUnit(private val fragment: Fragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.context?.let { it.startActivity(StartActivity.createRestartIntent(it)) }
    }
}

/*
 * Provides a base activity that inflates a layout chosen by the subclass, keeps the status bar
 * color in step with the top fragment, and offers dialog and snackbar helpers. On each back stack
 * change, the listener set up in onCreate finds the top fragment through getCurrentTopFragment. If
 * that fragment is an added BaseFragment, it asks the fragment to reapply its color. Snackbars
 * only appear when the current layout holds R.id.snackbar_container.
 */
package com.gartara.android_core_ui.presentation

import android.content.DialogInterface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import analytics.CompositeAnalyticsProvider
import app.ui.helpers.showSnackbar
import app.ui.helpers.showSnackbarText
import com.google.android.material.snackbar.Snackbar
import com.gartara.android_core_ui.R

abstract class BaseActivity2 : AppCompatActivity() {

    /**
     * Layout resource id, read once by onCreate for setContentView; a subclass property
     * initializer has already run by that point.
     */
    abstract var activityLayout: Int

    /**
     * Both are lateinit and must be assigned before first access, or Kotlin throws
     * UninitializedPropertyAccessException; dagger.Lazy defers building the factory or provider
     * until get() is called.
     */
    lateinit var viewModelFactory: dagger.Lazy<ViewModelProvider.Factory>
    lateinit var analyticsService: dagger.Lazy<CompositeAnalyticsProvider>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(activityLayout)

        supportFragmentManager.addOnBackStackChangedListener {
            val fragment = getCurrentTopFragment(supportFragmentManager)
            if (fragment is BaseFragment && fragment.isAdded) {
                fragment.changeStatusBarColor()
            }
        }
    }

    /**
     * With back stack entries, the newest entry's name is looked up as a fragment tag, so this
     * only finds fragments whose tag equals their entry name, as pushChildStack arranges. With an
     * empty back stack it falls back to the first non-hidden fragment in manager order, or returns
     * null when there is none.
     */
    private fun getCurrentTopFragment(fm: FragmentManager): Fragment? {
        val count = fm.backStackEntryCount
        if (count > 0) {
            val name: String? = fm.getBackStackEntryAt(count - 1).name
            return fm.findFragmentByTag(name)
        }
        val fragments = fm.fragments
        if (fragments.size > 0) {
            for (fragment in fragments) {
                if (fragment != null && !fragment.isHidden) {
                    return fragment
                }
            }
        }
        return null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow runs the same back handling as the system back key, including
            // any subclass override such as SingleFragmentActivity's.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Every string resource is resolved with getString. A negativeText of -1 means no negative
     * button, so showDialog(title, message) shows only an OK button that runs the empty default
     * action.
     */
    protected fun showDialog(
        @StringRes title: Int,
        @StringRes message: Int,
        @StringRes positiveText: Int = android.R.string.ok,
        @StringRes negativeText: Int = -1,
        positiveAction: () -> Unit = {},
        negativeAction: () -> Unit = {}
    ) {
        val alertDialog = AlertDialog.Builder(this).apply {
            setTitle(getString(title))
            setMessage(getString(message))

            setPositiveButton(getString(positiveText), PositiveClickListener(positiveAction))
            if (negativeText != -1) {
                setNegativeButton(getString(negativeText), NegativeClickListener(negativeAction))
            }
        }.create()

        alertDialog.show()
    }

    /**
     * Adapts a Kotlin lambda to the dialog click interface; the dialog and button index are
     * ignored, as they are in NegativeClickListener.
     */
    private class PositiveClickListener(val action: () -> Unit) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            action()
        }
    }

    private class NegativeClickListener(val action: () -> Unit) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            action()
        }
    }

    /**
     * Length defaults to LENGTH_INDEFINITE, so the snackbar stays until it is dismissed or
     * replaced; a null action is passed through unchanged to showSnackbarText.
     */
    fun showSnackbar(content: String, action: String?, length: Int = Snackbar.LENGTH_INDEFINITE, snackBarAction: () -> Unit = {}) {
        // findViewById returns null when the layout lacks this id, and then nothing is shown and
        // the action lambda is never wired.
        val container: View? = findViewById(R.id.snackbar_container)

        if (container != null) {
            showSnackbarText(view = container, text = content, action = action, length = length, actionResult = snackBarAction)
        }
    }

    /**
     * Same container rule as showSnackbar, but takes resource ids and calls the View extension,
     * which resolves the ids.
     */
    fun showSnackbarWithRes(@StringRes content: Int, @StringRes action: Int, length: Int = Snackbar.LENGTH_INDEFINITE, snackBarAction: () -> Unit = {}) {
        val container: View? = findViewById(R.id.snackbar_container)
        if (container != null) {
            container.showSnackbar(text = content, action = action, length = length, actionResult = snackBarAction)
        }
    }
}

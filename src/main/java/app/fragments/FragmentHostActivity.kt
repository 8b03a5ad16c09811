package app.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.helpers.hideKeyboard
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.gartara.presentation.ui.base.fragment.BaseFragment

/**
 * This Activity is the host for a fragment. Fragments are pushed into it
 * Use it for when it's a full page that contains many sub pages
 */
abstract class FragmentHostActivity : BaseActivity2() {
    private var layoutRes = app.R.layout.activityFragmentHost

    /**
     * Note, only applies to OnCreate
     */
    protected open val autoPushFragment: Boolean get() = true

    abstract fun createStartFragment(): BaseFragment?

    override fun onBackPressed() {
        // Hidden before the pop or finish so the keyboard does not stay over the next screen.
        this.hideKeyboard()

        // With a single entry left, popping would leave the host empty, so the activity finishes
        // instead and never shows a blank container.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
            trackLastScreen()
        } else if (supportFragmentManager.backStackEntryCount <= 1) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Subclasses that return false must push their first fragment themselves; a null start
        // fragment leaves the container empty. Only a fresh start pushes it; after recreation the
        // restored back stack is kept.
        if (autoPushFragment && savedInstanceState == null) {
            createStartFragment()?.run {
                pushBaseFragment(this)
            }
        }
    }

    override fun getActivityLayout() =
        layoutRes

    private fun trackLastScreen() {
        try {
            val fragments = supportFragmentManager.fragments
            val list = fragments.filterIsInstance<BaseFragment>()
            if (list.isNotEmpty()) {
                // popBackStack is asynchronous, so the popped fragment is still the last one here
                val last = list[list.lastIndex - 1]
                if (last.isVisible) {
                    last.trackScreen(true)
                }
            }
        } catch (e: Exception) {
            // Screen tracking is best effort; a failure is reported but never blocks the back
            // press.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /** Applies the country's locale before a screen is pushed, so the pushed screen follows it. */
    protected fun pushCountryIso(countryIso: String?) {
        countryIso?.let { onCountryChanged(it) }
    }

    protected fun pushFragment(fragment: Fragment) {
        // Skips committing into an activity that is already going away.
        if (!isFinishing) {
            supportFragmentManager.beginTransaction().apply {
                // The class simple name serves as both tag and back stack name, so two instances
                // of one class share a tag.
                add(app.R.id.frameLayoutFragment, fragment, fragment::class.java.simpleName)
                addToBackStack(fragment::class.java.simpleName)
                commit()
            }
        }
    }

    protected fun pushBaseFragment(fragment: BaseFragment) {
        if (!isFinishing) {
            supportFragmentManager.beginTransaction().apply {
                add(app.R.id.frameLayoutFragment, fragment, fragment::class.java.simpleName)
                addToBackStack(fragment::class.java.simpleName)
                commit()
            }
        }
    }
}

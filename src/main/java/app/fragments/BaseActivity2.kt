/*
 * Base activity that sets its content from a view binding or a layout id, turns every error from
 * an injected stream into one generic error snackbar, and shows the latest unread ride chat
 * message in a snackbar pinned near the top of the window. Two pieces of state tie the lifecycle
 * methods together. The resumed flag is set in onResume and cleared in onPause, and it gates the
 * chat snackbar. A disposable bag collects the subscription made in onCreate and is disposed in
 * onDestroy. Subclasses also get helpers for permission requests, locale changes, bottom sheets,
 * alert dialogs and snackbars.
 */
package app.fragments

import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import analytics.CompositeAnalyticsProvider
import androidx.viewbinding.ViewBinding
import app.chat.RideChatManager
import core.CoreActivity
import app.cache.di.DialogConfig
import app.cache.di.TextDialogListener
import app.helpers.dpToPx
import app.helpers.showSnackbar
import dagger.Lazy
import app.R.id as IdRes
import app.R.layout as LayoutRes
import app.R.string as StringRes
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView
import com.gartara.domain.entity.messaging.ChatMessage
import com.gartara.presentation.permissions.PermissionManager
import com.gartara.presentation.ui.base.fragment.BaseBottomSheetDialogFragment
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.dialog.GartaRaDialogFragment
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.Locale
import javax.inject.Inject
import permissions.registerActivity

/**
 * Subclasses must supply getActivityLayout, but an overridden non-null binding takes priority over
 * it in onCreate.
 */
abstract class BaseActivity2 : CoreActivity() {

    @Inject
    lateinit var viewModelFactory: Lazy<ViewModelProvider.Factory>

    @Inject
    lateinit var permissionManager: Lazy<PermissionManager>

    /**
     * Subscribed once in onCreate; the type and content of each emitted error are ignored, so
     * every error shows the same snackbar text.
     */
    @Inject
    lateinit var errors: Observable<Throwable>

    @Inject
    lateinit var analyticsService: Lazy<CompositeAnalyticsProvider>

    /**
     * When non-null, its root becomes the content view and getActivityLayout is never called.
     */
    open val binding: ViewBinding? = null

    /**
     * Built on first use and reused for every chat message. It takes a fixed numeric duration
     * instead of a LENGTH_ constant. When its view sits in FrameLayout params, it is moved to the
     * top with 10dp side margins and a 40dp top margin, and the custom layout with the two buttons
     * is inflated into the snackbar's own layout.
     */
    private val snackbar: Snackbar by lazy {
        Snackbar.make(window.decorView.rootView, "", 216000000).apply {
            // The safe cast decides everything below: if the params are not
            // FrameLayout.LayoutParams, the apply block is skipped and the button layout is never
            // inflated.
            view.layoutParams = (view.layoutParams as? FrameLayout.LayoutParams)?.apply {
                gravity = Gravity.TOP
                val margin = 10.dpToPx(resources.displayMetrics)
                val top = 40.dpToPx(resources.displayMetrics)
                setMargins(margin, top, margin, 0.dpToPx(resources.displayMetrics))
                layoutInflater.inflate(LayoutRes.chat_message_snackbar, view as? Snackbar.SnackbarLayout).apply {
                    findViewById<MaterialButton>(IdRes.dismiss_button).setOnClickListener {
                        // Only asks the chat manager to clear its latest message; the snackbar is
                        // not dismissed directly here.
                        rideChatManager.clearLatestMessage()
                    }
                    findViewById<MaterialButton>(IdRes.open_chat_button).setOnClickListener {
                        // The chat opens only when the manager finds a ride for the latest
                        // message; otherwise the tap does nothing.
                        rideChatManager.getRideForLatestMessage()?.let { ride ->
                            startActivity(rideChatManager.openChatFromMessage(ride))
                        }
                    }
                }
            }
        }
    }

    /**
     * Reading this forces the snackbar, including its inflated layout, to be built; it is null
     * when no view with that id is found.
     */
    private val messageView: MaterialTextView? by lazy {
        snackbar.view.findViewById(IdRes.message_text)
    }

    protected val disposables: CompositeDisposable by lazy { CompositeDisposable() }

    @Inject
    lateinit var rideChatManager: RideChatManager

    abstract fun getActivityLayout(): Int

    /**
     * True only between onResume and onPause. Messages arriving outside that window are dropped,
     * and onResume replays the current unread message.
     */
    private var resumed = false

    private fun forwardMessage(message: ChatMessage?) {
        showMessage(message)
    }

    private fun onPositiveClick(positiveAction: () -> Unit, di: DialogInterface, i: Int) {
        positiveAction.invoke()
    }

    private fun onNegativeClick(negativeAction: () -> Unit, di: DialogInterface, i: Int) {
        negativeAction.invoke()
    }

    /**
     * A null message dismisses the snackbar and a non-null one replaces the text and shows it;
     * neither happens while the activity is not resumed.
     */
    private fun showMessage(message: ChatMessage?) {
        if (resumed) {
            if (message == null) {
                snackbar.dismiss()
            } else {
                this.messageView?.text = message.message
                snackbar.show()
            }
        }
    }

    /**
     * The back-stack branch assumes entries were added under a name equal to the fragment tag. If
     * an entry exists but no fragment has that tag, the result is null and the added fragments are
     * not checked. With no back stack, for fragments [A hidden, B shown, C shown] it returns B.
     */
    private fun getCurrentTopFragment(fragmentManager: FragmentManager): Fragment? {
        //If there's anything in the Back-Stack, return that
        val count = fragmentManager.backStackEntryCount
        if (count > 0) {
            val fragmentTag = fragmentManager.getBackStackEntryAt(count - 1)
            return fragmentManager.findFragmentByTag(fragmentTag.name)
        }

        //Otherwise, check the fragments added to the FragmentManager
        val fragments = fragmentManager.fragments

        if (fragments.size > 0) {
            for (fragment in fragments) {
                if (fragment != null && !fragment.isHidden) {
                    return fragment
                }
            }
        }

        return null
    }

    /**
     * Uses dispose rather than clear, so the bag stops accepting new subscriptions after
     * onDestroy.
     */
    private fun disposeAll() {
        disposables.dispose()
    }

    /**
     * The throwable is not used; the error text is passed as the message and the error title as
     * the title.
     */
    private fun showErrorSnackbar(e: Throwable) {
        showSnackbar(getString(StringRes.error_message), getString(StringRes.error_title), Snackbar.LENGTH_LONG)
    }

    /**
     * Error callback for the errors subscription itself; giving subscribe an onError keeps a
     * failure of that stream from going to RxJava's default error handler.
     */
    private fun ignoreError(e: Throwable) {

    }

    /**
     * Only a BaseFragment that is still added gets to set the status bar colour; any other top
     * fragment leaves it unchanged.
     */
    private fun updateStatusBar() {
        val topFragment = getCurrentTopFragment(supportFragmentManager)
        if (topFragment is BaseFragment && topFragment.isAdded) {
            topFragment.changeStatusBarColor()
        }
    }

    /**
     * Registers the permission manager with this activity's lifecycle on every call before
     * delegating; the results come back to it through onRequestPermissionsResult below.
     */
    protected fun requestAndRun(necessaryPermissions: List<String>, onSuccess: () -> Unit, onFail: (List<String>, Boolean) -> Unit, preferSettings: Boolean = false) {
        lifecycle.registerActivity(permissionManager.get(), this)
        permissionManager.get().requestPermissions(necessaryPermissions, onSuccess, onFail, preferSettings)
    }

    /**
     * Hook called from onActivityResult for request code 101; the default does nothing.
     */
    protected open fun onReturnedFromSettings() {

    }

    /**
     * The language is always "en" and the argument becomes the country, so "KE" gives en_KE. The
     * locale is set as the process default and applied to the base context's resources.
     */
    protected fun changeLanguage(lang: String) {
        val myLocale = Locale("en", lang)
        val conf = Configuration()
        Locale.setDefault(myLocale)
        conf.setLocale(myLocale)
        val dm: DisplayMetrics = baseContext.resources.displayMetrics
        baseContext.resources.updateConfiguration(conf, dm)
    }

    /** The user's country is known or changed: the locale follows it (English for that country). */
    protected fun onCountryChanged(countryIso: String) {
        changeLanguage(countryIso)
    }

    protected fun showBottomSheet(dialog: BaseBottomSheetDialogFragment, tag: String) {
        dialog.show(supportFragmentManager, tag)
    }

    /**
     * The listener is attached right after show, which only commits a fragment transaction, so it
     * is set before the dialog fragment is created.
     */
    protected fun showGartaRaDialog(config: DialogConfig, listener: TextDialogListener) {
        val dialogFragment = GartaRaDialogFragment.newInstance(config)
        dialogFragment.show(supportFragmentManager, GartaRaDialogFragment::class.java.simpleName)
        dialogFragment.setDialogListener(listener)
    }

    /**
     * Request code 101 is handled here and does not reach super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 101) {
            onReturnedFromSettings()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (this.binding == null) {
            setContentView(getActivityLayout())
        } else {
            this.binding?.let {
                setContentView(it.root)
            }
        }
        // The subscription goes into disposables so onDestroy ends it.
        errors.subscribe(::showErrorSnackbar, ::ignoreError).addTo(disposables)
        // Every back-stack change re-applies the status bar colour of the new top fragment.
        supportFragmentManager.addOnBackStackChangedListener(::updateStatusBar)
        // Observed with this activity as owner; each value goes through showMessage, which is
        // gated by resumed.
        rideChatManager.getUnreadMessage().observe(this, this::forwardMessage)
    }

    override fun onDestroy() {
        disposeAll()
        super.onDestroy()
    }

    /**
     * The toolbar home item acts as back; all other items fall through to super.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionManager.get().onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // Set before the replay below, since showMessage ignores messages while resumed is false.
        this.resumed = true
        showMessage(rideChatManager.getUnreadMessage().value)
    }

    /**
     * The value -1 means no negative button. The dialog is not cancelable, so it closes only
     * through a button. The defaults give an OK button and no-op callbacks.
     */
    protected fun showDialog(title: Int,
                             message: Int,
                             positiveButtonRes: Int = android.R.string.ok,
                             negativeButtonRes: Int = -1,
                             onPositiveClick: () -> Unit = {},
                             onNegativeClick: () -> Unit = {}) {
        AlertDialog.Builder(this)
                .setTitle(getString(title))
                .setMessage(getString(message))
                .setPositiveButton(getString(positiveButtonRes)) { di, i ->
                    this@BaseActivity2.onPositiveClick(onPositiveClick, di, i)
                }
                .setCancelable(false).apply {
                    if (negativeButtonRes != -1) {
                        setNegativeButton(getString(negativeButtonRes)) { di, i ->
                            this@BaseActivity2.onNegativeClick(onNegativeClick, di, i)
                        }
                    }
                }.create().show()
    }

    /**
     * Does nothing when the layout has no root_layout view; otherwise it delegates to the helper
     * extension with that view.
     */
    fun showSnackbar(message: String?, title: String, length: Int = Snackbar.LENGTH_INDEFINITE, dismissListener: () -> Unit = {}) {
        findViewById<View>(IdRes.root_layout)?.let {
            showSnackbar(it, message, title, length, dismissListener = dismissListener)
        }
    }

    /**
     * Passes title before message, the reverse of the String overload's argument order.
     */
    fun showSnackbarWithRes(title: Int, message: Int, length: Int = Snackbar.LENGTH_INDEFINITE, dismissListener: () -> Unit = {}) {
        findViewById<View>(IdRes.root_layout)?.let {
            showSnackbar(it, title, message, length, dismissListener = dismissListener)
        }
    }
}

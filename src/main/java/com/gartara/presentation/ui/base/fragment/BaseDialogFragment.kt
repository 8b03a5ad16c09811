/*
 * Base for dialog fragments that inject themselves with Dagger on attach and then give subclasses
 * lazy view-model, permission and analytics services. The dialog uses the app dialog theme. On
 * each resume it is stretched to full width over an inset transparent background, and the screen
 * is reported to analytics once the view exists. Permission results go to the shared
 * PermissionManager and request code 101 goes to a subclass hook. Rx subscriptions collected in
 * disposables are disposed when the fragment is destroyed.
 */
package com.gartara.presentation.ui.base.fragment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import analytics.CompositeAnalyticsProvider
import com.google.android.material.snackbar.Snackbar
import com.gartara.presentation.permissions.PermissionManager
import dagger.Lazy
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import app.R.dimen as Dimens
import app.R.style as Styles

/**
 * Implementing HasAndroidInjector lets fragments nested in this dialog be injected through the
 * injector supplied here.
 */
abstract class BaseDialogFragment(@LayoutRes layoutId: Int) : DialogFragment(layoutId), HasAndroidInjector {

    @Inject
    lateinit var viewModelFactory: Lazy<ViewModelProvider.Factory>

    @Inject
    lateinit var permissionManager: Lazy<PermissionManager>

    @Inject
    lateinit var analyticsService: Lazy<CompositeAnalyticsProvider>

    @Inject
    lateinit var injector: DispatchingAndroidInjector<Any>

    private var snackbar: Snackbar? = null

    open val trackOnScreenFirstOpen = true

    abstract val screenNameForAnalytics: String

    override fun androidInjector(): AndroidInjector<Any> = injector

    /**
     * Created on first use; once disposed in onDestroy, anything added later is disposed at once,
     * so subscriptions belong before destruction.
     */
    protected val disposables: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    protected fun disposeDisposables() = disposables.dispose()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only code 101 is intercepted, and its result code and data are not passed on; every
        // other code gets the default handling.
        if (requestCode == 101) {
            onRequestCodeResult()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    protected open fun onRequestCodeResult() {}

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are already set when later
        // lifecycle callbacks read them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The default dialog is used only when the fragment has no context.
        context?.let {
            return Dialog(it, Styles.dialogTheme)
        }

        return super.onCreateDialog(savedInstanceState)
    }

    override fun onDestroy() {
        disposeDisposables()
        super.onDestroy()
    }

    override fun onPause() {
        snackbar?.dismiss()
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The superclass is not called; the manager alone handles the result.
        permissionManager.get().onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume: width matches the parent and height wraps content, while the
        // inset on the transparent background leaves a dialogInset margin around the content.
        dialog?.window?.let { window ->
            val params = window.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT

            window.attributes = params
            window.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), resources.getDimension(
                Dimens.dialogInset)
                .toInt()))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackScreen()
    }

    /**
     * onViewCreated calls this with the default; a subclass that sets trackOnScreenFirstOpen to
     * false can report later with trackScreen(true). The runtime subclass name is sent alongside
     * the screen name.
     */
    open fun trackScreen(track: Boolean = trackOnScreenFirstOpen) {
        if (track) {
            analyticsService.get().setScreen(activity,screenNameForAnalytics, this::class.java.simpleName)
        }
    }
}

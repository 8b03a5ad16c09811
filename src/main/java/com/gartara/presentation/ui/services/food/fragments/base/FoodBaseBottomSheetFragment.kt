/*
 * The food sheets are built on this base: in onViewCreated it fetches the activity-scoped
 * FoodOrderViewModel, feeds resultSingle's minutes into setEtaMinutes, and routes the model's
 * progress, session-expired and houston events to helper notifiers. Subclasses reach the model
 * only through refreshViewModel and withViewModel. Both do nothing until onViewCreated has run, or
 * when no activity was attached then.
 */
package com.gartara.presentation.ui.services.food.fragments.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.gartara.presentation.ui.base.fragment.BaseFragment
import app.food.di.FoodOrderViewModel
import app.cache.di.DialogConfig
import app.cache.di.TextDialogListener
import app.helpers.StartActivityNotifier
import app.helpers.StartActivityOnUnit
import app.helpers.StartWithToastNotifier
import app.helpers.observeNonNull
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo

abstract class FoodBaseBottomSheetFragment : BaseFragment() {

    /**
     * Never reassigned, so shouldChangeStatusBarColor always returns false for every subclass.
     */
    private val shouldChangeStatusBarColor: Boolean = false

    /**
     * Stays null before onViewCreated, and also when activity is null at that point.
     */
    private var viewModel: FoodOrderViewModel? = null

    /**
     * Each subclass supplies this; its emitted Int is passed to the model's setEtaMinutes as
     * minutes.
     */
    protected abstract val resultSingle: Single<Int>

    override fun onPause() {
        super.onPause()
        // The class name comes from javaClass, so Crashlytics logs show which concrete sheet was
        // paused or resumed.
        FirebaseCrashlytics.getInstance().log("${javaClass.simpleName} - onPause")
    }

    override fun onResume() {
        super.onResume()
        FirebaseCrashlytics.getInstance().log("${javaClass.simpleName} - onResume")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewModelProviderFactory = viewModelFactory.get() as ViewModelProvider.Factory
        // Scoped to the activity, so every sheet in the same activity gets one shared
        // FoodOrderViewModel instance.
        viewModel = activity?.run {
            ViewModelProvider(this, viewModelProviderFactory).get(FoodOrderViewModel::class.java)
                .apply {

                    // The subscription is added to the fragment's disposables, so it is released
                    // together with them.
                    resultSingle.subscribe { minutes ->
                        setEtaMinutes(minutes)
                    }.addTo(this@FoodBaseBottomSheetFragment.disposables)

                    // The three observers are registered on this fragment, each with a helper
                    // wrapping the fragment itself.
                    this@FoodBaseBottomSheetFragment.observeNonNull(progressLive, StartWithToastNotifier(this@FoodBaseBottomSheetFragment))
                    this@FoodBaseBottomSheetFragment.observeNonNull(sessionExpiredLive, StartActivityNotifier(this@FoodBaseBottomSheetFragment))
                    this@FoodBaseBottomSheetFragment.observeNonNull(houstonLive, StartActivityOnUnit(this@FoodBaseBottomSheetFragment))

                }
        }
    }

    protected fun refreshViewModel() {
        // The safe call makes this a no-op while viewModel is null.
        viewModel?.retry()
    }

    protected fun withViewModel(action: (FoodOrderViewModel) -> Unit) {
        // The action runs only when the model exists; otherwise it is silently skipped.
        viewModel?.let(action)
    }

    /**
     * A titled message dialog for a denied permission; its positive button runs onPositive, which
     * the sheets use to ask for the permission again.
     */
    protected fun showPermissionDeniedDialog(title: String, message: String, onPositive: () -> Unit) {
        showGartaRaDialog(DialogConfig.TitledMessageDialogConfig(title, message), object : TextDialogListener {
            override fun onPrimaryAction() = onPositive()
        })
    }

    override fun shouldChangeStatusBarColor(): Boolean = shouldChangeStatusBarColor
}

/*
 * Shows the entry dialog and starts the in-app review flow. launch starts a GlobalScope coroutine
 * that updates the last round date, then shows the dialog without waiting for that coroutine;
 * review runs the activity review extension in GlobalScope.
 */
package com.gartara.dradavel.api

import android.app.Activity
import androidx.fragment.app.FragmentManager
import com.gartara.dradavel.domain.usecase.UpdateLastRoundDateUseCase
import com.gartara.dradavel.presentation.entry.EntryDialogFragment
import com.gartara.dradavel.utils.review
import com.gartara.dradavel_api.DradaVelUIInteractor
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UIInteractorImpl(private val updateLastRoundDateUseCase: UpdateLastRoundDateUseCase) :
    DradaVelUIInteractor {
    override fun launch(manager: FragmentManager) {
        val fragment = EntryDialogFragment.instance
        // This coroutine is not tied to the fragment's lifecycle, so the update may finish after
        // the dialog is shown.
        GlobalScope.launch {
            updateLastRoundDateUseCase.invokeStateless(Unit)
        }
        fragment.show(manager, EntryDialogFragment::class.simpleName)
    }

    override fun review(activity: Activity, forceRedirect: Boolean) {
        GlobalScope.launch {
            activity.review(forceRedirect)
        }
    }
}

package com.gartara.presentation.ui.services.ride.fragments.ridesummary

import app.cache.di.ExtendedTextDialogListener

/**
 * Mandate dialog listener with no reaction of its own to the secondary action.
 */
class SilentMandateListener : ExtendedTextDialogListener {
    // The secondary action does nothing here.
    override fun onSecondaryAction() {}
}

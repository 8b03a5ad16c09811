/*
 * A listener that overrides nothing, so every callback keeps the interface's default.
 */
package com.gartara.presentation.ui.services.ride.fragments.ridesummary

import app.cache.di.ExtendedTextDialogListener

class EmptyCallbacks internal constructor() : ExtendedTextDialogListener

package com.gartara.kyc.core.presentation.binding

import android.view.View
import androidx.databinding.BindingConversion

/** A bound Boolean shown as a visibility: true is VISIBLE, false is GONE. */
@BindingConversion
fun convertBooleanToVisibility(visible: Boolean): Int = if (visible) View.VISIBLE else View.GONE

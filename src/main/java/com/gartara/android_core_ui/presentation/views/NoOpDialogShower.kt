package com.gartara.android_core_ui.presentation.views

import androidx.fragment.app.DialogFragment

/**
 * Dialog-showing function that ignores its argument; it is BalanceView's default customShowDialog.
 */
internal object NoOpDialogShower : (DialogFragment) -> Unit {
  override fun invoke(p1: DialogFragment) = Unit
}

/*
 * Changes the phone field's bottom drawable to the focused or default drawable whenever focus
 * changes. The change is posted, so it runs after the current focus event has been handled.
 */
package com.gartara.android_core_ui.presentation.views

import android.view.View
import app.binding3.CountryPhoneInputBinding
import app.ui.helpers.setDrawables
import app.R

internal class FocusChangeListener(val binding: CountryPhoneInputBinding) :
  View.OnFocusChangeListener {
  override fun onFocusChange(view: View, hasFocus: Boolean) {
    binding.phoneInput.post {
      if (hasFocus) {
        binding.phoneInput.setDrawables(bottom = Pair(R.drawable.focusedDrawable, null))
      } else {
        binding.phoneInput.setDrawables(bottom = Pair(R.drawable.defaultDrawable, null))
      }
    }
  }
}

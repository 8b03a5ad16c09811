/*
 * End-drawable click action that clears the phone field only while it has focus, posting the clear
 * to the view's queue.
 */
package com.gartara.android_core_ui.presentation.views

import app.binding3.CountryPhoneInputBinding

internal class ClearTextAction(val binding: CountryPhoneInputBinding) : () -> Unit {
  override fun invoke() {
    if (binding.phoneInput.hasFocus()) {
      binding.phoneInput.post {
        binding.phoneInput.setText("")
      }
    }
  }
}

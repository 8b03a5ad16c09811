/*
 * Data binding adapter that forwards a layout's loading attribute to the button's setLoading,
 * which ignores values equal to its current state.
 */
package com.gartara.auth.presentation.core.binding

import androidx.databinding.BindingAdapter
import com.gartara.auth.presentation.core.GartaRaCircularLoadingCTAButton

@BindingAdapter("loading")
fun setLoading(button: GartaRaCircularLoadingCTAButton, loading: Boolean) {
    button.setLoading(loading)
}

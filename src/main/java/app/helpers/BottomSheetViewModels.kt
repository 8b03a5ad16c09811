package app.helpers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gartara.presentation.ui.base.fragment.BaseBottomSheetDialogFragment

/**
 * The sheet's view model of type [T], made by its injected factory, with [body] run on it
 * (observers are attached there).
 */
inline fun <reified T : ViewModel> BaseBottomSheetDialogFragment.observeViewModel(body: T.() -> Unit): T =
    ViewModelProvider(this, viewModelFactory.get()).get(T::class.java).apply(body)

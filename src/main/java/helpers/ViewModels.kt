package helpers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.fragments.BaseActivity2

/**
 * The activity's view model of type [T], made by its injected factory, with [body] run on it
 * (observers are attached there).
 */
inline fun <reified T : ViewModel> BaseActivity2.getViewModel(body: T.() -> Unit): T =
    ViewModelProvider(this, viewModelFactory.get()).get(T::class.java).apply(body)

/*
 * Fragment extension that builds a view binding delegate from a factory taking a LayoutInflater,
 * such as a generated binding's inflate reference.
 */
package ui.binding

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.gartara.android_core_ui.presentation.binding.FragmentViewBindingDelegate

fun <T : androidx.viewbinding.ViewBinding> Fragment.viewBinding(
    bindingFactory: (LayoutInflater) -> T
) = FragmentViewBindingDelegate(this, bindingFactory)

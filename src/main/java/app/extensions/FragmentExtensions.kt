/*
 * Resolves a color resource id to a color int through the fragment's context.
 */
package app.extensions

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * requireContext throws IllegalStateException when the fragment is not attached.
 */
fun Fragment.getContextColor(color: Int) =
    ContextCompat.getColor(requireContext(), color)

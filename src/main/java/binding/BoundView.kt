package binding

import androidx.viewbinding.ViewBinding

/**
 * A binding over an inflated layout: its root view (the view bindings here implement it).
 */
interface BoundView : ViewBinding

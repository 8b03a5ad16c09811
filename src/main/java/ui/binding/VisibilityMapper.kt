/*
 * Maps a Boolean to View.VISIBLE or View.GONE, so false takes the view out of the layout instead
 * of only hiding it.
 */
@file:JvmName("VisibilityMapper")
package ui.binding

import android.view.View

fun Boolean.toVisibility(): Int = if (this) View.VISIBLE else View.GONE

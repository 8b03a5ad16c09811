/*
 * Defines a single-method, no-argument callback that can be written as a lambda.
 */
package com.gartara.presentation.ui.customview

fun interface SimpleCallback {
    fun perform()
}

/*
 * Declares a single method, entry, that supplies an AuthActivity.
 */
package com.gartara.auth.presentation

interface ActivityModule {
    fun entry(): AuthActivity
}

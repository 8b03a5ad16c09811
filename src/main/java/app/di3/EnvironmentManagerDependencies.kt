/*
 * Supplies the Context an EnvironmentManager needs; its return type permits null.
 */
package app.di3

import android.content.Context

interface EnvironmentManagerDependencies {

    fun getContext(): Context?
}

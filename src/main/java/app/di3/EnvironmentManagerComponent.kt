/*
 * Injects an EnvironmentManager; its Factory takes EnvironmentManagerDependencies and then builds
 * the component.
 */
package app.di3

import core.EnvironmentManager

interface EnvironmentManagerComponent {

    interface Factory {

        fun setDependencies(dependencies: EnvironmentManagerDependencies):Factory
        fun build(): EnvironmentManagerComponent
    }

    fun injectEnvironmentManager(manager: EnvironmentManager)
}

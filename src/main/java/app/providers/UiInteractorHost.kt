package app.providers

import app.injection2.Resettable

/**
 * Provides the [ProviderInteractor] used for UI interactions.
 */
interface UiInteractorHost : Resettable {
    /**
     * The interactor that UI screens use to attach, start and stop provider interaction.
     */
    val uiInteractor: ProviderInteractor
}

package app.usecase

import app.wallet10.WalletDependencies
import com.gartara.android_core.usecases.UseCase
import app.mobilemoney.PhoneRepository

class GetSavedPhoneUseCase(
    private val repository: PhoneRepository,
    private val legacyBridgeManager: WalletDependencies,
) : UseCase<Unit, String>() {

    override suspend fun doWork(parameters: Unit): String {
        // Falls back to the user's profile phone and makes sure it carries a leading "+"
        val savedPhone = repository.getSavedPhone() ?: legacyBridgeManager.interactor.getUserDetails(false)?.phoneNumber.orEmpty()
        // "2567..." becomes "+2567...", and a number that already starts with "+" is returned
        // unchanged.
        return if (!savedPhone.startsWith("+")) "+$savedPhone" else savedPhone
    }

}

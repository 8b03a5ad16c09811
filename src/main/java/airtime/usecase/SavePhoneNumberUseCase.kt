/*
 * Registers a phone number by passing the country ISO code and phone unchanged to the wallet API's
 * register call, returning nothing.
 */
package airtime.usecase

import app.wallet5.WalletApi
import com.gartara.android_core.usecases.UseCase

class SavePhoneNumberUseCase(private val airtimeRepository: WalletApi) :
    UseCase<SavePhoneNumberUseCase.Params, Unit>() {

    data class Params(
        val countryISOCode: String,
        val phone: String
    )

    override suspend fun doWork(parameters: SavePhoneNumberUseCase.Params) {
        airtimeRepository.register(parameters.countryISOCode, parameters.phone)
    }
}

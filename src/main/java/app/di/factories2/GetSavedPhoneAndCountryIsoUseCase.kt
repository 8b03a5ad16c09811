/*
 * Returns, unchanged, the pair of strings that WalletApi.getCredentials produces, taking no input
 * and adding no checks.
 */
package app.di.factories2

import com.gartara.android_core.usecases.UseCase
import app.wallet5.WalletApi

class GetSavedPhoneAndCountryIsoUseCase(private val airtimeRepository: WalletApi) : UseCase<Unit, Pair<String, String>>() {

    override suspend fun doWork(parameters: Unit): Pair<String, String> {
        return airtimeRepository.getCredentials()
    }
}

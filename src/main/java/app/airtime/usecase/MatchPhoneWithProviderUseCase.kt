package app.airtime.usecase

import app.wallet5.WalletApi
import com.gartara.android_core.usecases.UseCase
import payments.airtime.ProviderCodeResponse
import java.security.InvalidParameterException

class MatchPhoneWithProviderUseCase(
    private val repository: WalletApi
) : UseCase<MatchPhoneWithProviderUseCase.Params, String>() {

    /**
     * Throws InvalidParameterException("provider_not_matched") when no provider matches. A null
     * phoneNumber fails with NullPointerException. A provider matches when the number starts with its
     * prefix. The first match in list order wins.
     */
    override suspend fun doWork(parameters: Params): String {
        val paymentMethods: Iterable<ProviderCodeResponse> = repository.getPaymentMethods()
        // First provider whose prefix starts the phone number
        return (paymentMethods.find {
            it.prefix != null && parameters.phoneNumber!!.startsWith(it.prefix)
        }?.provider) ?: throw InvalidParameterException("provider_not_matched")
    }

    data class Params(val phoneNumber: String?)
}

/*
 * Wraps user, account and DPO card API calls in RxJava types. Every public call goes through one
 * of the inherited helpers modifySingle, modifySingleRaw or modifySingleSuccess. The PIN and
 * card-deletion calls are then reduced to a Completable with ignoreElement. Request bodies are
 * built inline as nested wrapper objects, and only verifyEmailCode supplies its own failure
 * mapping. No state is kept between calls.
 */
package repositories

import app.di.injection.BaseRemoteDataSource
import com.gartara.data.entity.user.AccountDataResponse
import com.gartara.data.entity.user.request.EmailVerificationRequest
import com.gartara.data.entity.user.request.EmailVerificationRequestWrapper
import com.gartara.data.entity.virtualwalletpin.CreateAccountPinRequest
import com.gartara.data.entity.virtualwalletpin.UpdateAccountPinPayload
import com.gartara.data.entity.virtualwalletpin.UpdateAccountPinRequest
import com.gartara.data.entity.wallet.request.UpdateCardWalletAsDefaultRequestWrapper
import com.gartara.data.entity.wallet.request.UpdateDefaultWalletDefaultMethod
import com.gartara.data.entity.wallet.request.UpdateDefaultWalletIndividual
import com.gartara.data.entity.wallet.request.UpdateDefaultWalletPreferences
import com.gartara.data.entity.wallet.request.UpdateDefaultWalletRequest
import com.gartara.data.entity.wallet.response.DpoRedirectResponseWrapper
import com.gartara.data.repository.account.AccountApi
import com.gartara.data.repository.dop_card.DpoCardApi
import com.gartara.data.repository.share.data.BeneficiaryApi
import com.gartara.data.repository.user.data.UserApi
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.dpo_card.CreateCardUrls
import com.gartara.domain.entity.dpo_card.DpoCard
import com.gartara.domain.entity.dpo_card.DpoCardCreationStatus
import com.gartara.domain.entity.user.UserStats
import com.gartara.domain.entity.wallet.WalletType
import io.reactivex.Completable
import io.reactivex.Single

class AccountRepository2(
    private val userApi: UserApi,
    private val accountApi: AccountApi,
    private val beneficiaryApi: BeneficiaryApi,
    private val dpoCardApi: DpoCardApi
) : BaseRemoteDataSource() {

    /**
     * Stats come straight from userApi through modifySingle, with no request body.
     */
    fun getStats(): Single<UserStats> = modifySingle(userApi.getStats())

    fun setDefaultWallet(
        walletType: WalletType
    ): Single<Any> {
        // walletType.accountKey sits four wrappers deep (request, individual, preferences, default
        // method), matching the request type that updateDefaultWallet takes.
        return modifySingleRaw(
            accountApi.updateDefaultWallet(
                UpdateDefaultWalletRequest(
                    UpdateDefaultWalletIndividual(
                        UpdateDefaultWalletPreferences(
                            UpdateDefaultWalletDefaultMethod(
                                walletType.accountKey
                            )
                        )
                    )
                )
            )
        )
    }

    /**
     * The email is wrapped twice, in EmailVerificationRequest and then
     * EmailVerificationRequestWrapper; the result is typed Any, so callers can only tell success
     * from failure.
     */
    fun requestEmailVerify(email: String): Single<Any> =
        modifySingleRaw(
            accountApi.requestEmailVerify(
                EmailVerificationRequestWrapper(
                    EmailVerificationRequest(email)
                )
            )
        )



    /**
     * The OTP is sent as its own argument next to the wrapped email, and EmailVerifyErrorMapper is
     * passed as failureMapper for this call only.
     */
    fun verifyEmailCode(email: String, otp: String): Single<AccountDataResponse> =
        modifySingleRaw(
            accountApi.verifyEmailCode(
                otp,
                EmailVerificationRequestWrapper(EmailVerificationRequest(email))
            ),
            failureMapper = EmailVerifyErrorMapper
        )


    /**
     * Checks in order: a MultipleError whose "email" value equals "has already been taken" becomes
     * AlreadyTaken, and an Error with code 400 becomes InvalidCode. Anything else is returned
     * unchanged, so an Error with code 401 passes through while 400 becomes InvalidCode.
     */
    private object EmailVerifyErrorMapper : (Failure) -> Failure {
        override fun invoke(failure: Failure): Failure = when {
            failure is Failure.MultipleError && failure.getErrorValueOrNull("email") == "has already been taken" -> Failure.AlreadyTaken
            failure is Failure.Error && failure.code == 400 -> Failure.InvalidCode
            else -> failure
        }
    }


    /**
     * Both PINs go in one payload; ignoreElement drops the success value, so subscribers see only
     * completion or the error.
     */
    fun updateAccountPin(
        oldPin: String,
        newPin: String
    ): Completable =
        modifySingleSuccess(
            accountApi.updateAccountPin(
                UpdateAccountPinRequest(
                    UpdateAccountPinPayload(oldPin, newPin)
                )
            )
        ).ignoreElement()


    /**
     * Same shape as updateAccountPin, but the request carries only the new PIN.
     */
    fun createAccountPin(
        accountPin: String
    ): Completable =
        modifySingleSuccess(
            accountApi.createAccountPin(CreateAccountPinRequest(accountPin))
        ).ignoreElement()

    fun getCards(countryCode: String): Single<List<DpoCard>> =
        modifySingle(dpoCardApi.getAllCards(countryCode))

    /**
     * Takes a status URL instead of an id and hands it straight to the card API.
     */
    fun checkCardStatus(url: String): Single<DpoCardCreationStatus> =
        modifySingle(dpoCardApi.checkAddingCardStatus(url))

    private fun DpoRedirectResponseWrapper.toCreateCardUrls() =
        CreateCardUrls(
            createCardUrl = data.url,
            checkStatusUrl = data.checkUrl
        )

    /**
     * modifySingleRaw emits the DpoRedirectResponseWrapper itself, and toCreateCardUrls copies
     * data.url and data.checkUrl into CreateCardUrls.
     */
    fun createCard(countryCode: String): Single<CreateCardUrls> =
        modifySingleRaw(dpoCardApi.createCard(countryCode))
            .map { it.toCreateCardUrls() }

    /**
     * The caller builds the inner request; this method only wraps it in
     * UpdateCardWalletAsDefaultRequestWrapper before sending.
     */
    fun setCardAsDefault(
        request: UpdateCardWalletAsDefaultRequestWrapper.UpdateCardWalletAsDefaultRequest
    ): Single<Any> {
        return modifySingleRaw(
            accountApi.setCardAsDefaultWallet(
                UpdateCardWalletAsDefaultRequestWrapper(request)
            )
        )
    }

    /**
     * Country code and token identify the card; the response is discarded so only completion or
     * the error reaches subscribers.
     */
    fun deleteCard(
        countryCode: String,
        token: String
    ): Completable = modifySingleRaw(dpoCardApi.deleteCard(countryCode, token))
        .ignoreElement()
}

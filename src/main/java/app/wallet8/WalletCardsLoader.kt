/*
 * Loads the user's saved cards for the current country and flags which one is the default. The
 * country and the remote user's default card are fetched together with zip, and that pair is
 * retried on error. The cards for the country code are then fetched and marked against the user's
 * default card.
 */
package app.wallet8

import com.gartara.auth_api.domain.DefaultDpoCard
import com.gartara.auth_api.domain.User
import com.gartara.domain.entity.configuration.CountryCity
import com.gartara.domain.entity.configuration.getCountryCode
import com.gartara.domain.entity.dpo_card.DpoCard
import app.repository.ConfigurationRepository2
import app.repository.UserRepository2
import app.user.GetRemoteUserUseCase
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class WalletCardsLoader @Inject constructor(
    private val userRepository: UserRepository2,
    private val configurationRepository: ConfigurationRepository2,
    private val getRemoteUserUseCase: GetRemoteUserUseCase
) {

    /**
     * retry(2) resubscribes the zipped pair up to twice after an error, giving at most three
     * attempts; errors from getDpoCards are not retried.
     */
    fun buildUseCaseObservable(params: Unit): Single<List<DpoCard>> =
        Single.zip(
            configurationRepository.getCountryCity(),
            getRemoteUserUseCase.invoke(Unit),
            BiFunction<CountryCity, User, Pair<CountryCity, DefaultDpoCard?>> { countryCity, user ->
                countryCity to user.defaultDpoCard
            })
            .retry(2)
            .flatMap { (city, card) ->
                userRepository.getDpoCards(city.getCountryCode().code)
                    .map { markDefaultCards(it, card) }
            }

    private fun isDefaultCard(card1: DpoCard, defaultDpoCard: DefaultDpoCard?): Boolean =
        defaultDpoCard?.let {
            // Only last4 and brand come from the default card and the other fields are empty, so
            // whether two cards match depends on the fields isSameCard compares.
            val card2 = DpoCard(last4 = it.last4.orEmpty(), token = "", country = "", brand = it.brand.orEmpty(), institution = "")
            card1.isSameCard(card2)
        } ?: false


    /**
     * Sets isDefault on the given cards in place and returns the same list. When no card matches,
     * including when the user has no default card, the first card is flagged; an empty list is
     * returned unchanged.
     */
    private fun markDefaultCards(dpoCards: List<DpoCard>, defaultDpoCard: DefaultDpoCard?): List<DpoCard> {
        dpoCards.forEach {
            it.isDefault = isDefaultCard(it, defaultDpoCard)
        }
        if (!dpoCards.any { it.isDefault })
            dpoCards.firstOrNull().apply {
                this?.isDefault = true
            }
        return dpoCards
    }

}

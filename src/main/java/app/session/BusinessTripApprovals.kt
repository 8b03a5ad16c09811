/*
 * Submits a new business trip for approval. The local user, the country-city configuration and the
 * business wallet summary are loaded together. Once all three succeed, their values and the
 * caller's params are mapped onto one createBusinessTrip call, whose result is returned.
 */
package app.session

import app.repository.BusinessTripRepository
import app.repository.ConfigurationRepository2
import app.user.GetLocalUserUseCase
import app.wallet8.BusinessWalletSummaryUseCase
import com.gartara.auth_api.domain.User
import com.gartara.domain.entity.business_trip.BusinessTripApproval
import com.gartara.domain.entity.configuration.CountryCity
import io.reactivex.Single

class BusinessTripApprovals internal constructor(
    private val localUserUseCase: GetLocalUserUseCase,
    private val businessRequestsRepository: BusinessTripRepository,
    private val getBusinessWalletSummaryUseCase: BusinessWalletSummaryUseCase,
    private val configurationRepository: ConfigurationRepository2
) {

    fun getApprovals(params: BusinessRideCreateApprovalParams): Single<List<BusinessTripApproval>> {
        // If any of the three sources fails, the Single errors. The summary is requested with
        // fromLocal = false. Its source wallet uuid becomes the central wallet, which is separate
        // from params.businessWalletID.
        return Single.zip(
            localUserUseCase.invoke(Unit),
            configurationRepository.getCountryCity(),
            getBusinessWalletSummaryUseCase.getBusinessSummary(BusinessWalletSummaryUseCase.BusinessSummaryParams(fromLocal = false)),
            { user, countryCity, businessSummary -> Triple(user, countryCity, businessSummary) }
        ).flatMap { (user, countryCity, businessSummary) ->
            buildApprovalRequest(params, businessSummary.sourceWallet.uuid, countryCity, user)
        }
    }

    /**
     * Country, city and currency come from the configuration, not from params. Null optional
     * strings become empty. The requester name joins first and last names with a space, so a user
     * with only a first name gets a trailing space, and a user with neither gets a single space.
     */
    private fun buildApprovalRequest(
        params: BusinessRideCreateApprovalParams,
        centralWalletUUID: String,
        countryCity: CountryCity,
        user: User
    ) = businessRequestsRepository.createBusinessTrip(
        tierType = params.tierType,
        pickUp = params.pickUp,
        destination = params.destination,
        businessWalletId = params.businessWalletID,
        driverReferenceNumber = params.driverNumber,
        priceEstimateId = params.priceEstimateId,
        priceEstimatePolyline = params.priceEstimatePolyline.orEmpty(),
        centralWalletUUID = centralWalletUUID,
        tripNote = params.tripNote.orEmpty(),
        country = countryCity.countryIsoCode,
        city = countryCity.cityName,
        withReturnTrip = params.withReturnTrip,
        minPrice = params.minPrice,
        maxPrice = params.maxPrice,
        currency = countryCity.currency,
        requesterName = (user.firstName ?: "") + " " + (user.lastName ?: ""),
        requesterPhoneNumber = user.phoneNumber.orEmpty(),
        requesterImage = user.photoUrl ?: "",
        orderType = params.orderType,
        businessDeliveryItems = params.businessDeliveryItems
    )
}

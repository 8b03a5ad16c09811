/*
 * Gson model of the combined startup payload. It holds the user, configuration, wallets, realtime
 * status, version check, city, unread count and optional promo codes, and turns them into one
 * SplashInit.
 */
package com.gartara.data.entity.configuration.response

import com.google.gson.annotations.SerializedName
import com.gartara.data.entity.realtimestatus.SplashInitRealTimeStatusResponse
import com.gartara.data.entity.user.AccountResponse
import com.gartara.data.entity.wallet.response.WalletResponse
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.configuration.SplashInit

class SplashInitResponse(
    @SerializedName("user") val userAccount: AccountResponse,
    @SerializedName("config") val configuration: ConfigurationResponse,
    @SerializedName("wallets") val walletList: List<WalletResponse>,
    @SerializedName("realtime_notifications") val realTimeStatus: SplashInitRealTimeStatusResponse,
    @SerializedName("version_check") val version: CheckVersionResponse,
    @SerializedName("geocoded_city") val countryCity: CountryCityResponse,
    @SerializedName("unread_communication_count") val unreadCommunicationCount: Int,
    @SerializedName("promo_codes") val promoCodes: PromoCodeServiceResponse?
    ) : ResponseObject<SplashInit> {
    override fun toDomain(): SplashInit = SplashInit(
        userAccount.toDomain(),
        configuration.toDomain(),
        walletList.map { response -> response.toDomain() },
        realTimeStatus.toDomain(),
        version.toDomain(),
        countryCity.toDomain(),
        unreadCommunicationCount,
        promoCodes?.toDomain()
    )
}

/*
 * Turns a Retrofit instance into client objects for the app's remote interfaces, with one provider
 * method per interface. Each method passes the interface class to Retrofit.create and returns the
 * generated proxy. No state is held: the Retrofit passed in sets the base URL, HTTP client and
 * converters, so the same method yields clients for different hosts depending on which Retrofit
 * the caller supplies. A fresh proxy is built on every call, so any sharing or single-instance
 * scope has to come from whoever calls these methods.
 */
package app.di2

import com.gartara.data.repository.account.AccountApi
import com.gartara.data.repository.airtel.AirtelApi
import com.gartara.data.repository.business_trip.data.BusinessTripApi
import com.gartara.data.repository.communication.data.CommunicationApi
import com.gartara.data.repository.configuration.data.AppSettingsApi
import com.gartara.data.repository.configuration.data.ConfigurationApi
import com.gartara.data.repository.dop_card.DpoCardApi
import com.gartara.data.repository.food.data.FoodApi
import com.gartara.data.repository.institutions.data.PaymentMethodsApi
import com.gartara.data.repository.login.data.AuthApi
import com.gartara.data.repository.merchant.data.MerchantsApi
import com.gartara.data.repository.normedor.data.NormeDorApi
import com.gartara.data.repository.news.data.NewsApi
import com.gartara.data.repository.order.data.OrderApi
import com.gartara.data.repository.order.data.OrderCobraApi
import com.gartara.data.repository.pay.data.PayMerchantApi
import com.gartara.data.repository.pay.data.PayTransactionApi
import com.gartara.data.repository.pay.data.TrackableApi
import com.gartara.data.repository.pay.data.WithdrawApi
import com.gartara.data.repository.place.data.PlaceApi
import com.gartara.data.repository.promo.data.PromoApi
import com.gartara.data.repository.rating_service.data.RatingServiceApi
import com.gartara.data.repository.realtimestatus.data.RealTimeStatusApi
import com.gartara.data.repository.ride.data.GeneralRideApi
import com.gartara.data.repository.ride.data.GeneralRideCobraApi
import com.gartara.data.repository.ride.data.GeneralServiceApi
import com.gartara.data.repository.ride.data.RideAtlaxApi
import com.gartara.data.repository.share.data.BeneficiaryApi
import com.gartara.data.repository.share.data.TransferApi
import com.gartara.data.repository.supportinfo.data.SupportInfoApi
import com.gartara.data.repository.topup.data.TopUpApi
import com.gartara.data.repository.transaction.data.TransactionApi
import com.gartara.data.repository.trips.data.TripsRequestAPI
import com.gartara.data.repository.user.data.UserApi
import com.gartara.data.repository.wallet.data.DenariusWalletApi
import retrofit2.Retrofit

/**
 * App-level provider for all retrofit api interfaces
 */
class ApiModule {

    /**
     * Retrofit.create checks that the class is an interface and throws IllegalArgumentException
     * otherwise. With Retrofit's default settings the request methods are parsed lazily when first
     * invoked, so a wrongly annotated endpoint fails at call time, not here.
     */
    fun provideAccountApi(retrofit: Retrofit): AccountApi =
        retrofit.create(AccountApi::class.java)

    fun provideAirtelApi(retrofit: Retrofit): AirtelApi =
        retrofit.create(AirtelApi::class.java)

    fun provideAppSettingsApi(retrofit: Retrofit): AppSettingsApi =
        retrofit.create(AppSettingsApi::class.java)

    fun provideAuthApi(retrofit: Retrofit): AuthApi =
        retrofit.create(AuthApi::class.java)

    fun provideBeneficiaryApi(retrofit: Retrofit): BeneficiaryApi =
        retrofit.create(BeneficiaryApi::class.java)

    fun provideBusinessTripApi(retrofit: Retrofit): BusinessTripApi =
        retrofit.create(BusinessTripApi::class.java)

    fun provideRideAtlaxApi(retrofit: Retrofit): RideAtlaxApi =
        retrofit.create(RideAtlaxApi::class.java)

    fun provideCommunicationApi(retrofit: Retrofit): CommunicationApi =
        retrofit.create(CommunicationApi::class.java)

    fun provideConfigurationApi(retrofit: Retrofit): ConfigurationApi =
        retrofit.create(ConfigurationApi::class.java)

    fun provideDenariusWalletApi(retrofit: Retrofit): DenariusWalletApi =
        retrofit.create(DenariusWalletApi::class.java)

    fun provideDpoCardApi(retrofit: Retrofit): DpoCardApi =
        retrofit.create(DpoCardApi::class.java)

    fun provideFoodApi(retrofit: Retrofit): FoodApi =
        retrofit.create(FoodApi::class.java)

    fun provideGeneralRideApi(retrofit: Retrofit): GeneralRideApi =
        retrofit.create(GeneralRideApi::class.java)

    /**
     * GeneralRideCobraApi and GeneralRideApi are distinct interfaces built the same way; only the
     * Retrofit instance each one receives decides which base URL its calls go to.
     */
    fun provideGeneralRideCobraApi(retrofit: Retrofit): GeneralRideCobraApi =
        retrofit.create(GeneralRideCobraApi::class.java)

    fun provideGeneralServiceApi(retrofit: Retrofit): GeneralServiceApi =
        retrofit.create(GeneralServiceApi::class.java)

    fun provideMerchantsApi(retrofit: Retrofit): MerchantsApi =
        retrofit.create(MerchantsApi::class.java)

    fun provideNormeDorApi(retrofit: Retrofit): NormeDorApi =
        retrofit.create(NormeDorApi::class.java)

    fun provideNewsApi(retrofit: Retrofit): NewsApi =
        retrofit.create(NewsApi::class.java)

    fun provideOrderApi(retrofit: Retrofit): OrderApi =
        retrofit.create(OrderApi::class.java)

    /**
     * OrderCobraApi and OrderApi follow the same pairing as the ride clients: they differ only in
     * interface, and their target host is set entirely by the Retrofit argument.
     */
    fun provideOrderCobraApi(retrofit: Retrofit): OrderCobraApi =
        retrofit.create(OrderCobraApi::class.java)

    fun providePayMerchantApi(retrofit: Retrofit): PayMerchantApi =
        retrofit.create(PayMerchantApi::class.java)

    fun providePayTransactionApi(retrofit: Retrofit): PayTransactionApi =
        retrofit.create(PayTransactionApi::class.java)

    /**
     * The interface class comes from the institutions package while the method sits among the pay
     * providers. The returned proxy uses whatever HTTP client and converters the given Retrofit
     * was built with.
     */
    fun providePaymentMethodsApi(retrofit: Retrofit): PaymentMethodsApi =
        retrofit.create(PaymentMethodsApi::class.java)

    fun providePlaceApi(retrofit: Retrofit): PlaceApi =
        retrofit.create(PlaceApi::class.java)

    fun providePromoApi(retrofit: Retrofit): PromoApi =
        retrofit.create(PromoApi::class.java)

    fun provideRatingServiceApi(retrofit: Retrofit): RatingServiceApi =
        retrofit.create(RatingServiceApi::class.java)

    fun provideRealTimeStatusApi(retrofit: Retrofit): RealTimeStatusApi =
        retrofit.create(RealTimeStatusApi::class.java)

    fun provideSupportInfoApi(retrofit: Retrofit): SupportInfoApi =
        retrofit.create(SupportInfoApi::class.java)

    fun provideTopUpApi(retrofit: Retrofit): TopUpApi =
        retrofit.create(TopUpApi::class.java)

    /**
     * TrackableApi, PayMerchantApi, PayTransactionApi and WithdrawApi come from the same pay data
     * package. Each is created separately, so they need not share a Retrofit.
     */
    fun provideTrackableApi(retrofit: Retrofit): TrackableApi =
        retrofit.create(TrackableApi::class.java)

    fun provideTransactionApi(retrofit: Retrofit): TransactionApi =
        retrofit.create(TransactionApi::class.java)

    fun provideTransferApi(retrofit: Retrofit): TransferApi =
        retrofit.create(TransferApi::class.java)

    /**
     * The method name spells Api while the interface spells API, so a search for one spelling will
     * not find the other.
     */
    fun provideTripsRequestApi(retrofit: Retrofit): TripsRequestAPI =
        retrofit.create(TripsRequestAPI::class.java)

    fun provideUserApi(retrofit: Retrofit): UserApi =
        retrofit.create(UserApi::class.java)

    /**
     * As with every provider here, nothing is caught, so a failure inside Retrofit.create
     * propagates straight to the caller.
     */
    fun provideWithdrawApi(retrofit: Retrofit): WithdrawApi =
        retrofit.create(WithdrawApi::class.java)
}

/*
 * Creates Retrofit implementations of the three bills and merchants API interfaces. The base URL
 * and converters come from the Retrofit instance passed in. The named companion makes calls such
 * as ApiProvider.createBillsApi(retrofit) possible.
 */
package app.payments

import com.gartara.bills_payments.data.source.remote.BillsApi
import com.gartara.bills_payments.data.source.remote.BillsDenariusApi
import com.gartara.bills_payments.data.source.remote.MerchantsApi
import retrofit2.Retrofit

interface ApiProvider {

    companion object PaymentsApiFactory {

        fun createBillsApi(retrofit: Retrofit): BillsApi {
            return retrofit.create(BillsApi::class.java)
        }

        fun createBillsDenariusApi(retrofit: Retrofit): BillsDenariusApi {
            return retrofit.create(BillsDenariusApi::class.java)
        }

        fun createMerchantsApi(retrofit: Retrofit): MerchantsApi {
            return retrofit.create(MerchantsApi::class.java)
        }
    }
}

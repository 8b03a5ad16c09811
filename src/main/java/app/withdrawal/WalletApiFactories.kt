/*
 * Builds the banks and withdrawal API clients from a shared Retrofit instance; the named companion
 * lets callers write WalletApiFactories.createBanksApi(retrofit) without an instance.
 */
package app.withdrawal

import com.gartara.syberel.data.datasource.remote.BanksApi
import com.gartara.syberel.data.datasource.remote.WithdrawalApi
import retrofit2.Retrofit

interface WalletApiFactories {

    companion object RetrofitApiFactories {

        fun createBanksApi(retrofit: Retrofit): BanksApi {
            return retrofit.create(BanksApi::class.java)
        }

        fun createWithdrawalApi(retrofit: Retrofit): WithdrawalApi {
            return retrofit.create(WithdrawalApi::class.java)
        }
    }
}

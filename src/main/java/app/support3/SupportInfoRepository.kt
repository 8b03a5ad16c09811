/*
 * Fetches support info for a country code from SupportInfoApi and returns the Single after passing
 * it through the base class's modifySingleWithDefaults.
 */
package app.support3

import com.gartara.data.repository.supportinfo.data.SupportInfoApi
import com.gartara.domain.entity.supportinfo.SupportInfoData
import app.di.injection.BaseRemoteDataSource
import io.reactivex.Single

class SupportInfoRepository(
    private val supportInfoApi: SupportInfoApi
): BaseRemoteDataSource() {

    fun fetchSupportInfo(countryCode: String) : Single<SupportInfoData> {
        return supportInfoApi.getSupportInfo(countryCode)
            .modifySingleWithDefaults()
    }

}

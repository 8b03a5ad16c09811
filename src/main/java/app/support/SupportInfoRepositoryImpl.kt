/*
 * Implements the app's SupportInfoRepository by passing each country code unchanged to the
 * support3 repository, imported under the alias SupportInfoDataSource, and returning its Single as
 * is.
 */
package app.support

import app.support3.SupportInfoRepository as SupportInfoDataSource
import app.repository.SupportInfoRepository
import com.gartara.domain.entity.supportinfo.SupportInfoData
import io.reactivex.Single

class SupportInfoRepositoryImpl (
    private val supportInfoDataSource: SupportInfoDataSource
) : SupportInfoRepository {

    override fun getSupportInfo(countryCode: String): Single<SupportInfoData> {
        return supportInfoDataSource.fetchSupportInfo(countryCode)
    }
}

/*
 * Fetches support information for a given country code.
 */
package app.repository

import com.gartara.domain.entity.supportinfo.SupportInfoData

import io.reactivex.Single

interface SupportInfoRepository {

    fun getSupportInfo(countryCode: String): Single<SupportInfoData>
}

/*
 * Fetches the vehicle mappings for a city from NormeDorApi and applies the base data source's
 * default Single handling through modifySingleWithDefaults.
 */
package app.normedor

import com.gartara.data.repository.normedor.data.NormeDorApi
import com.gartara.domain.entity.normedor.NormeDorVehicleMapping
import app.di.injection.BaseRemoteDataSource
import io.reactivex.Single

class NormeDorVehicleMappingRepository(private val api: NormeDorApi) : BaseRemoteDataSource() {

    fun fetchMappings(city: String): Single<List<NormeDorVehicleMapping>> {
        return api.getNormeDorMappings(city).modifySingleWithDefaults()
    }

}

/*
 * Declares the source of NormeDor vehicle mappings for a city, returned as a Single, with a flag
 * that forces a refresh.
 */
package normedor

import com.gartara.domain.entity.normedor.NormeDorVehicleMapping
import io.reactivex.Single

interface NormeDorVehicleRepository {

    fun getNormeDorVehicleMappings(forceRefresh: Boolean, city: String): Single<List<NormeDorVehicleMapping>>
}

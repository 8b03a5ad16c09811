/*
 * Serves vehicle mappings from an in-memory holder when it has any, and otherwise from the remote
 * source. A successful remote result is written back into the holder before it reaches the
 * subscriber, so later calls can be served from the cache.
 */
package normedor.data

import app.normedor.NormeDorVehicleMappingRepository
import app.normedor.VehicleMappingHolder
import com.gartara.domain.entity.normedor.NormeDorVehicleMapping
import io.reactivex.Single
import io.reactivex.SingleEmitter

internal class NormeDorVehicleRepositoryImpl(
  private val normeDorRemoteDataSource : NormeDorVehicleMappingRepository,
  private val normeDorLocalDataSource : VehicleMappingHolder): normedor.NormeDorVehicleRepository {

  override fun getNormeDorVehicleMappings(forceRefresh : Boolean, city : String): Single<List<NormeDorVehicleMapping>> {
    val cachedMappings = normeDorLocalDataSource.mappings
    val mappingsOnDisk = normeDorRemoteDataSource.fetchMappings(city)

    // Cached mappings are served unless they are empty or a refresh is forced
    return when {
      cachedMappings.isNotEmpty() && !forceRefresh ->
        Single.create { emitter ->  emitVehicles(cachedMappings, emitter)}
      else          ->
        mappingsOnDisk
          .doOnSuccess { vehicles ->  cacheVehicles(vehicles) }
          .doOnError { ignoreError() }
    }
  }

  /**
   * The new list replaces the holder's whole content. An empty remote result is stored as well,
   * which keeps the cache empty, so the next call goes remote again.
   */
  private fun cacheVehicles(vehicles : List<NormeDorVehicleMapping>) {
    normeDorLocalDataSource.mappings = vehicles
  }


  /**
   * doOnError only observes the failure, so the error still reaches the subscriber and nothing is
   * written to the holder.
   */
  private fun ignoreError() {}

  /**
   * The list emitted is the one read when getNormeDorVehicleMappings ran, not the holder's
   * contents at subscription time.
   */
  private fun emitVehicles(cachedMappings: List<NormeDorVehicleMapping>, emitter: SingleEmitter<List<NormeDorVehicleMapping>>) {
    emitter.onSuccess(cachedMappings)
  }

}

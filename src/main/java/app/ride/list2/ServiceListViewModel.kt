/*
 * Supplies a list screen with ongoing send orders and a configured trip limit. loadServices
 * subscribes to the service stream on the io scheduler, keeps only Service.Send entries, and posts
 * the ride id of the first dropped-off send to rideId. It then drops sends that are not ongoing,
 * numbers the rest from 1 as list items and sets them on services on the main thread. loadMaxTrips
 * maps the configuration to maxConcurrentTripsCount and sets it on maxTrips. Each load adds its
 * own subscription, and errors go to handleFailure with a retry that repeats the same load.
 */
package app.ride.list2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.di.factories.ObserveServicesUseCase
import app.di.factories.RideOptions
import app.repository.ConfigurationRepository2
import com.gartara.domain.entity.configuration.Configuration
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.Service
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ride.request.OngoingRequestListItem
import com.gartara.domain.entity.ride.GartaRa
import com.gartara.domain.entity.ride.SafeCar

class ServiceListViewModel constructor(private val serviceUpdatesUseCase: ObserveServicesUseCase,
                                       private val configurationRepository: ConfigurationRepository2
                                       ) : BaseViewModel2() {

    private val mutableServices = MutableLiveData<List<OngoingRequestListItem>>()
    val services = mutableServices as LiveData<List<OngoingRequestListItem>>

    private val mutableMaxTrips = MutableLiveData<Int?>()
    val maxTrips = mutableMaxTrips as LiveData<Int?>

    private val mutableRideId = MutableLiveData<String>()
    val rideId = mutableRideId as LiveData<String>

    //region Max trips

    private fun getMaxTripsDisposable(): Disposable =
            configurationRepository.getConfiguration()
                    .map(this::extractMaxTrips)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::postMaxTrips, this::onMaxTripsError)

    private fun extractMaxTrips(configuration: Configuration) = configuration.maxConcurrentTripsCount

    private fun postMaxTrips(maxTrips: Int?) {
        // setValue works here because the value arrives after observeOn(mainThread).
        mutableMaxTrips.setValue(maxTrips)
    }

    private fun onMaxTripsError(error: Throwable) {
        handleFailure(error) { loadMaxTrips() }
    }

    //endregion

    //region Load services

    private fun getServicesDisposable(): Disposable =
            serviceUpdatesUseCase.getServices(RideOptions(KnownServiceTypes.SEND))
                    .map(this::filterSends)
                    .map(this::filterOngoing)
                    .map(this::mapToItems)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::postServices, this::onServicesError)

    private fun filterSends(services: List<Service>) =
            services.filterIsInstance<Service.Send>()

    private fun filterOngoing(services: List<Service.Send>): List<Service.Send> {
        // This runs before observeOn, off the main thread, so postValue is used. The dropped-off
        // check happens before the ongoing filter, so that send can set rideId even if the filter
        // then removes it. Only the first match in each emission is posted.
        services.firstOrNull { it.state == Service.State.DROPPEDOFF }?.let { send ->
            mutableRideId.postValue(send.obtainRideId())
        }
        return services.filter { it.isOrderOngoing }
    }

    private fun mapToItems(sends: List<Service.Send>): List<OngoingRequestListItem> =
            sends.mapIndexed { index, send -> buildOrderItem(index, send) }

    /**
     * Position is index + 1, so the first ongoing send is shown as 1. With no vehicle, both names
     * are empty. sbNumber and photoUrl come only from a GartaRa vehicle and otherwise fall back to
     * 0 and "". The ride type is CAR only for a SafeCar vehicle and BODA in every other case,
     * including no vehicle.
     */
    private fun buildOrderItem(index: Int, item: Service.Send) = OngoingRequestListItem(
            item.obtainOrderId(),
            index + 1,
            item.safeVehicle?.firstName ?: "",
            item.safeVehicle?.lastName ?: "",
            (item.safeVehicle as? GartaRa)?.sbNumber ?: 0,
            (item.safeVehicle as? GartaRa)?.photoUrl ?: "",
            item.packageDetails,
            item.destination.address,
            if ((item.safeVehicle as? SafeCar) ==  null) RideType.BODA else RideType.CAR
    )

    private fun postServices(list: List<OngoingRequestListItem>) {
        mutableServices.setValue(list)
    }

    private fun onServicesError(error: Throwable) {
        handleFailure(error) { loadServices() }
    }

    //endregion

    fun loadMaxTrips() {
        // Each call adds another subscription, so calling it twice leaves two active configuration
        // streams.
        addDisposable(getMaxTripsDisposable())
    }

    fun loadServices() {
        addDisposable(getServicesDisposable())
    }

}

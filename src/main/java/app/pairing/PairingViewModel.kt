/*
 * Keeps pairing state for observers. Each value lives in a private MutableLiveData and is exposed
 * as a read-only LiveData, so only this view model can change the values.
 */
package app.pairing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import kotlin.Pair
import com.gartara.domain.entity.ride.GartaRa
import app.di.factories.RideRepositories

class PairingViewModel(
    private val checkPairAvailabilityUseCase: RideRepositories
) : BaseViewModel2() {

    // This LiveData used to check do we have available pair or not
    private val pairAvailabilityResult = MutableLiveData<Pair<GartaRa, Boolean>>()
    private val pairAvailabilityResultLiveData: LiveData<Pair<GartaRa, Boolean>> = pairAvailabilityResult

    private val pairingEnabled = MutableLiveData<Boolean>()
    val pairingEnabledLiveData: LiveData<Boolean> = pairingEnabled
}

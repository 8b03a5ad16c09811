package app.pairing2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.ride.CheckPairAvailabilityUseCase
import com.gartara.domain.entity.ride.GartaRa

class PairAvailabilityViewModel(
    private val checkPairAvailabilityUseCase: CheckPairAvailabilityUseCase,
) : BaseViewModel2() {

    /**
     * Each value pairs a GartaRa with a Boolean availability flag; updates are posted here, and
     * pairAvailability reads the same holder.
     */
    private val mutablePairAvailability = MutableLiveData<Pair<GartaRa, Boolean>>()
    /**
     * Typed as LiveData so readers of this view cannot post values.
     */
    private val pairAvailability: LiveData<Pair<GartaRa, Boolean>> = mutablePairAvailability

}

package app.deposit.inject

import com.gartara.domain.entity.realtimestatus.RealTimeStatus

/**
 * The realtime snapshot whose ongoing rides and top-up notification SyncOngoingRidesUseCase stores.
 */
class SetRealTimeStatusParams(val status: RealTimeStatus)

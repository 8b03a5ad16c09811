/*
 * Stores a PENDING top-up notification in the repository, with the save subscribed on RxJava's IO
 * scheduler so the caller's thread does the work only of subscribing.
 */
package topup3

import app.repository.TopUpRepository
import com.gartara.domain.entity.topup.TopUpNotification
import com.gartara.domain.entity.topup.TopUpState
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class SetPendingTopUpUseCase(private val topUpRepository: TopUpRepository) {

    fun setPendingNotification(params: Unit): Completable =
        topUpRepository.saveTopUpNotification(TopUpNotification(TopUpState.PENDING))
            .subscribeOn(Schedulers.io())
}

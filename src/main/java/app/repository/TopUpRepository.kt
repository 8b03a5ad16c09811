/*
 * Declares top-ups: a request by amount and phone, clearing a pending one, and saving, streaming
 * and deleting top-up notifications.
 */
package app.repository

import com.gartara.domain.entity.topup.TopUpNotification
import io.reactivex.Completable
import io.reactivex.Observable

interface TopUpRepository {
    /**
     * amount is passed as a String, not a number.
     */
    fun requestTopUp(amount: String, phone: String): Completable

    fun clearPendingTopUp(): Completable

    fun saveTopUpNotification(topUpNotification: TopUpNotification): Completable

    fun observeTopUpNotifications(): Observable<TopUpNotification>

    fun deleteTopUpNotification(topUpNotification: TopUpNotification): Completable
}

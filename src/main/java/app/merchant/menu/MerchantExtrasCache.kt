/*
 * Keeps one merchant's extras in memory and replays them through an Observable. updateExtras
 * replaces the list and merchant id together under the instance lock. Each subscription to
 * observeExtras reads the cache at subscribe time. It emits a copy only when the requested id
 * matches the stored id, then completes, so a mismatch gives an empty completion.
 */
package app.merchant.menu

import com.gartara.domain.entity.food.MenuItem.Extra
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

class MerchantExtrasCache {
    companion object {
        //region private methods
        private fun emitExtras(merchantId: String, merchantExtrasCache: MerchantExtrasCache, emitter: ObservableEmitter<List<Extra>>) {
            if (!emitter.isDisposed) {
                // The copy is taken under the same lock as updateExtras, so a concurrent update
                // cannot change the list while it is being emitted.
                val snapshot = synchronized(merchantExtrasCache) {
                    if (merchantId == merchantExtrasCache.merchantId) merchantExtrasCache.extras.toList() else null
                }
                if (snapshot != null) {
                    emitter.onNext(snapshot)
                }
                emitter.onComplete()
            }
        }
    }
    //endregion

    //region properties
    private val extras = mutableListOf<Extra>()
    private var merchantId: String = ""
    //endregion

    //region methods
    fun observeExtras(requestedMerchantId: String): Observable<List<Extra>> =
            Observable.create {
                emitExtras(requestedMerchantId, this, it as ObservableEmitter<List<Extra>>)
            }

    @Synchronized
    fun updateExtras(extras: List<Extra>, merchantId: String) {
        this.extras.clear()
        this.extras.addAll(extras)
        this.merchantId = merchantId
    }
}

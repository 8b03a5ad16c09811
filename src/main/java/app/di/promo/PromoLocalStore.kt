/*
 * Keeps one PromoService as a JSON string in the preference store under PROMO_KEY, written and
 * read with the inherited gsonProvider. When reading, an EOFException or IOException, or an
 * exception whose message contains NotInDatabase in any case, becomes Failure.NotInDatabase. This
 * lets callers handle a missing entry separately from other errors.
 */
package app.di.promo

import app.prefs.GsonProviderHolder
import app.prefs.PreferenceStore
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.configuration.PromoService
import io.reactivex.Completable
import io.reactivex.Single
import java.io.EOFException
import java.io.IOException

class PromoLocalStore(private val storage: PreferenceStore) : GsonProviderHolder() {
    /**
     * Single.defer runs the read and parse again on each subscription, not when the method is
     * called.
     */
    fun getPromoService(): Single<PromoService> = Single.defer<PromoService> {
        val promoSingle = storage.getStringSingle(PROMO_KEY)
        try {
            // Blocks the subscribing thread until the stored string is read. The result is then
            // wrapped in a Single that is already resolved.
            val jsonString = promoSingle.blockingGet()
            Single.just(gsonProvider.get().fromJson(jsonString, PromoService::class.java))
        } catch (e: java.lang.Exception) {
            // Every other exception is passed on unchanged as the Single's error.
            if (e is EOFException || e is IOException || (e.message != null && e.message!!.contains(
                    "NotInDatabase", true
                ))
            ) {
                Single.error(Failure.NotInDatabase)
            } else Single.error(e)
        }
    }

    fun savePromoService(service: PromoService) {
        // The method returns Unit, so no Rx result is exposed for the write.
        storage.putString2(PROMO_KEY, gsonProvider.get().toJson(service))
    }

    fun clearPromo(): Completable {
        return storage.clearAll(true)
    }

    companion object {
        const val PROMO_KEY = "PROMO_KEY"
    }
}

/*
 * Stores wallets, a pending DPO URL and the business wallet summary as strings in a preference
 * store, using Gson for the JSON form, and forwards wallet lists to the updates notifier.
 * getWallets and getBusinessSummary read eagerly: they block on the store when called and return a
 * Single that is already resolved. Missing or unreadable data is reported as
 * Failure.NotInDatabase.
 */
package app.wallet4

import app.prefs.GsonProviderHolder
import app.prefs.PreferenceStore
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.wallet.BusinessSummary
import com.gartara.domain.entity.wallet.Wallet
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.io.EOFException
import java.io.IOException

private const val WALLETS_KEY = "WALLETS_KEY"
private const val PENDING_DPO_URL_KEY = "PENDING_DPO_URL_KEY"
private const val BUSINESS_WALLET_SUMMARY_KEY = "BUSINESS_WALLET_SUMMARY_KEY"

class WalletRepository(private val assistant: PreferenceStore,
                       private val walletUpdatesNotificator: WalletUpdatesNotificator) : GsonProviderHolder() {

    fun observeWallets(): Observable<List<Wallet>> = walletUpdatesNotificator.observeWallets()

    fun getWallets(): Single<List<Wallet>> {
        return try {
            // blockingGet runs the read on the calling thread when the method is called, not at
            // subscription.
            val walletsJson = assistant.getStringSingle(WALLETS_KEY).blockingGet()

            Single.just(gsonProvider.get()
                .fromJson(walletsJson, WalletListToken().type))
        } catch (e: Exception) {
            // I/O errors, and any error whose message mentions NotInDatabase, map to
            // Failure.NotInDatabase. All other errors pass through unchanged.
            if (e is EOFException || e is IOException || e.message?.contains("NotInDatabase", ignoreCase = true) == true) {
                Single.error(Failure.NotInDatabase)
            } else {
                Single.error(e)
            }
        }
    }

    fun refreshWallets(): Completable {
        // The notifier is reset only after clearAll completes. The reset completes the current
        // subject and makes observeWallets fail until wallets are saved again.
        return assistant.clearAll().andThen(Completable.fromAction {
            walletUpdatesNotificator.resetWallets()
        })
    }

    fun saveWallets(wallets: List<Wallet>) {
        // Subscribers receive the list before it is written to the store.
        walletUpdatesNotificator.publishWallets(wallets)
        assistant.putString2(WALLETS_KEY, gsonProvider.get().toJson(wallets))
    }

    fun getPendingDpoUrl(): Single<String> = assistant.getStringSingle(PENDING_DPO_URL_KEY, "")

    fun savePendingDpoUrl(url: String) = assistant.putString2(PENDING_DPO_URL_KEY, url)

    /**
     * savePendingDpoUrl writes at once, but this removal runs only when the Completable is
     * subscribed.
     */
    fun discardPendingDpoUrl(): Completable = Completable.fromAction { assistant.remove2(PENDING_DPO_URL_KEY) }

    fun getBusinessSummary(): Single<BusinessSummary> {
        return try {
            val summaryJson = assistant.getStringSingle(BUSINESS_WALLET_SUMMARY_KEY).blockingGet()
            Single.just(gsonProvider.get().fromJson(summaryJson, BusinessSummary::class.java))
        } catch (e: Exception) {
            if (e is EOFException || e is IOException || e.message?.contains("NotInDatabase", ignoreCase = true) == true) {
                Single.error(Failure.NotInDatabase)
            } else {
                Single.error(e)
            }
        }
    }

    fun saveBusinessSummary(summary: BusinessSummary) {
        assistant.putString2(BUSINESS_WALLET_SUMMARY_KEY, gsonProvider.get().toJson(summary))
    }
}

/*
 * Persists withdrawal status and pay-merchant flags in the injected preference store under the
 * fixed keys declared below; boolean reads come back as Singles and clearing the store as a
 * Completable.
 */
package app.pay.data

import app.prefs.GsonProviderHolder
import app.prefs.PreferenceStore as PreferencesAssistant
import com.gartara.domain.entity.withdraw.WithdrawStatus
import io.reactivex.Completable
import io.reactivex.Single

class WithdrawPreferences(private val assistant: PreferencesAssistant) : GsonProviderHolder() {

    fun clearWithdrawStatus() = assistant.remove2(WITHDRAW_STATUS)

    fun getWithdrawStatus(): String? = assistant.getString(WITHDRAW_STATUS)

    fun observePayMerchantStatus(): Single<Boolean> = assistant.getBoolean(PAY_MERCHANT_STATUS_KEY)

    fun observePayMerchantOpened(): Single<Boolean> = assistant.getBoolean(PAY_MERCHANT_OPENED_KEY)

    fun clearPreferences(): Completable = assistant.clearAll()

    fun saveWithdrawStatus(status: WithdrawStatus) {
        // The status is serialized to JSON before storage, and getWithdrawStatus returns that JSON
        // string, so callers deserialize it themselves.
        assistant.putString2(WITHDRAW_STATUS, status.let(gsonProvider.get()::toJson), true)
    }

    fun savePayMerchantStatus(merchant: Boolean) = assistant.putBoolean2(PAY_MERCHANT_STATUS_KEY, merchant)

    private companion object {

        const val WITHDRAW_STATUS = "WITHDRAW_STATUS"
        const val PAY_MERCHANT_STATUS_KEY = "PAY_MERCHANT_STATUS_KEY"
        const val PAY_MERCHANT_OPENED_KEY = "PAY_MERCHANT_OPENED_KEY"
    }
}

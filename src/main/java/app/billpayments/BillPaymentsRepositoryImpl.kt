/*
 * Delegates reading and writing the cashback enabled flag to two use cases, each invoked through
 * invokeStateless. setCashbackAmount assigns the given value to the rating field of the shared
 * UserSession.
 */
package app.billpayments

import app.core2.UserSession
import app.core3.BillPaymentsRepositoryCall
import agent.IsBillPaymentsEnabledUseCase
import agent.SetBillPaymentsStateUseCase

class BillPaymentsRepositoryImpl(
    private val isBillPaymentsEnabled: IsBillPaymentsEnabledUseCase,
    private val setPrireMexStateUseCase: SetBillPaymentsStateUseCase
) :
    BillPaymentsRepositoryCall {

    override suspend fun getCashbackEnabled(): Boolean {
        return isBillPaymentsEnabled.invokeStateless(Unit)
    }

    override suspend fun setCashbackEnabled(isEnabled: Boolean) {
        setPrireMexStateUseCase.invokeStateless(isEnabled)
    }

    override suspend fun setCashbackAmount(record: Double) {
        UserSession.getInstance().rating = record
    }
}

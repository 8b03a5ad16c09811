/*
 * Takes and returns Unit; SendTopUpUseCase invokes it after creating a withdrawal.
 */
package app.deposit.usecases

import com.gartara.android_core.usecases.UseCase

class NotifyNewServiceUpdateUseCase :
    UseCase<Unit, Unit>() {
    override suspend fun doWork(parameters: Unit) {

    }
}

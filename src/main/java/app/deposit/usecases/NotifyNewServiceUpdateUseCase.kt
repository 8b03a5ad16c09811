package app.deposit.usecases

import com.gartara.android_core.usecases.UseCase as UseCase2

/**
 * Run by SendTopUpUseCase after each top-up is created.
 */
class NotifyNewServiceUpdateUseCase :
    UseCase2<Unit, Unit>() {
    override suspend fun doWork(parameters: Unit) {

    }
}

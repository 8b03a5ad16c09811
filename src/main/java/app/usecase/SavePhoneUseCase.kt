/*
 * Stores the given phone string through the phone repository, passing it on unchanged and
 * returning nothing.
 */
package app.usecase

import com.gartara.android_core.usecases.UseCase
import app.mobilemoney.PhoneRepository

class SavePhoneUseCase(
    private val repository: PhoneRepository,
) : UseCase<String, Unit>() {

    override suspend fun doWork(parameters: String) {
        repository.savePhone(parameters)
    }
}

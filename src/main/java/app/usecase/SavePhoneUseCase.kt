package app.usecase

import com.gartara.android_core.usecases.UseCase as UseCase2
import app.mobilemoney.PhoneRepository

class SavePhoneUseCase(
    private val repository: PhoneRepository,
) : UseCase2<String, Unit>() {

    override suspend fun doWork(parameters: String) {
        repository.savePhone(parameters)
    }
}

/*
 * Builds GetPendingTopUpUseCase from two providers: the transaction repository and
 * SetTopUpNotificationUseCase. One use case is thus injected into another; both are resolved only
 * when get runs.
 */
package app.di.presenters2;

import app.repository.TransactionRepository;
import dagger.internal.Factory;
import topup3.SetTopUpNotificationUseCase;
import javax.inject.Provider;

public final class GetPendingTopUpUseCaseFactory implements Factory<GetPendingTopUpUseCase> {
  private final Provider<TransactionRepository> transactionRepository;

  private final Provider<SetTopUpNotificationUseCase> setTopUpNotificationUseCase;

  public GetPendingTopUpUseCaseFactory(Provider<TransactionRepository> transactionRepository,
      Provider<SetTopUpNotificationUseCase> setTopUpNotificationUseCase) {
    this.transactionRepository = transactionRepository;
    this.setTopUpNotificationUseCase = setTopUpNotificationUseCase;
  }

  public static GetPendingTopUpUseCaseFactory create(
      Provider<TransactionRepository> transactionRepository,
      Provider<SetTopUpNotificationUseCase> setTopUpNotificationUseCase) {
    return new GetPendingTopUpUseCaseFactory(transactionRepository, setTopUpNotificationUseCase);
  }

  /**
   * Passes the repository first and the notification use case second, matching the constructor it
   * calls; callers outside injection can use this with ready objects.
   */
  public static GetPendingTopUpUseCase newInstance(TransactionRepository transactionRepository,
      SetTopUpNotificationUseCase setTopUpNotificationUseCase) {
    return new GetPendingTopUpUseCase(transactionRepository, setTopUpNotificationUseCase);
  }

  @Override
  public GetPendingTopUpUseCase get() {
    // Resolves the repository before the notification use case, by Java's left-to-right argument
    // order, and returns a new instance each call.
    return newInstance(transactionRepository.get(), setTopUpNotificationUseCase.get());
  }
}

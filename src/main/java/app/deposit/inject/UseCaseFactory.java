/*
 * Combines the websocket connection observer and the polling use case into one
 * ObserveRealTimeStatusUseCase. firstProvider supplies the ObserveWebSocketConnectionStatusUseCase
 * and secondProvider the PollRealtimeStatusUseCase. get() resolves them in that order and
 * constructs a new object each time.
 */
package app.deposit.inject;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UseCaseFactory implements Factory<ObserveRealTimeStatusUseCase> {
  private final Provider<ObserveWebSocketConnectionStatusUseCase> firstProvider;

  private final Provider<PollRealtimeStatusUseCase> secondProvider;

  public UseCaseFactory(Provider<ObserveWebSocketConnectionStatusUseCase> firstProvider,
      Provider<PollRealtimeStatusUseCase> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static UseCaseFactory create(
      Provider<ObserveWebSocketConnectionStatusUseCase> firstProvider,
      Provider<PollRealtimeStatusUseCase> secondProvider) {
    return new UseCaseFactory(firstProvider, secondProvider);
  }

  /**
   * The parameter order mirrors the constructor, observer first and poller second. Because the two
   * types differ, swapping them fails to compile instead of miswiring.
   */
  public static ObserveRealTimeStatusUseCase newInstance(ObserveWebSocketConnectionStatusUseCase observeStatusUseCase,
      PollRealtimeStatusUseCase pollStatusUseCase) {
    return new ObserveRealTimeStatusUseCase(observeStatusUseCase, pollStatusUseCase);
  }

  @Override
  public ObserveRealTimeStatusUseCase get() {
    return newInstance(firstProvider.get(), secondProvider.get());
  }
}

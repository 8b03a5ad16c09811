/*
 * Dagger factory for GetNewsUseCase, wired to the same AgentBillsService type as the news list
 * factory; get() pulls the service from its provider and returns a new use case on each call.
 */
package usecases;

import app.agent.bills.AgentBillsService;
import usecases.news.GetNewsUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetNewsUseCaseFactory implements Factory<GetNewsUseCase> {
  private final Provider<AgentBillsService> repositoryProvider;

  public GetNewsUseCaseFactory(Provider<AgentBillsService> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GetNewsUseCaseFactory create(Provider<AgentBillsService> repositoryProvider) {
    return new GetNewsUseCaseFactory(repositoryProvider);
  }

  public static GetNewsUseCase newInstance(AgentBillsService repository) {
    return new GetNewsUseCase(repository);
  }

  @Override
  public GetNewsUseCase get() {
    return newInstance(repositoryProvider.get());
  }
}

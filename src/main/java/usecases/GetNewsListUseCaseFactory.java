/*
 * Dagger factory for GetNewsListUseCase. The dependency it supplies is an AgentBillsService, held
 * as repositoryProvider, which is resolved on every get() and passed to a newly built use case;
 * newInstance takes the service directly.
 */
package usecases;

import app.agent.bills.AgentBillsService;
import usecases.news.GetNewsListUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetNewsListUseCaseFactory implements Factory<GetNewsListUseCase> {
  private final Provider<AgentBillsService> repositoryProvider;

  public GetNewsListUseCaseFactory(Provider<AgentBillsService> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GetNewsListUseCaseFactory create(Provider<AgentBillsService> repositoryProvider) {
    return new GetNewsListUseCaseFactory(repositoryProvider);
  }

  public static GetNewsListUseCase newInstance(AgentBillsService repository) {
    return new GetNewsListUseCase(repository);
  }

  @Override
  public GetNewsListUseCase get() {
    return newInstance(repositoryProvider.get());
  }
}

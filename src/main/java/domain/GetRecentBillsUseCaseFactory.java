package domain;

import app.agent.bills.AgentBillsService;
import app.domain.inject.GetRecentBillsUseCase;
import app.wallet10.WalletDependencies;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetRecentBillsUseCaseFactory implements Factory<GetRecentBillsUseCase> {
  private final Provider<AgentBillsService> repositoryProvider;
  private final Provider<WalletDependencies> legacyBridgeManagerProvider;

  public GetRecentBillsUseCaseFactory(Provider<AgentBillsService> repositoryProvider, Provider<WalletDependencies> legacyBridgeManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.legacyBridgeManagerProvider = legacyBridgeManagerProvider;
  }

  public static GetRecentBillsUseCaseFactory create(Provider<AgentBillsService> repositoryProvider, Provider<WalletDependencies> legacyBridgeManagerProvider) {
    return new GetRecentBillsUseCaseFactory(repositoryProvider, legacyBridgeManagerProvider);
  }

  public static GetRecentBillsUseCase newInstance(AgentBillsService repository, WalletDependencies legacyBridgeManager) {
    return new GetRecentBillsUseCase(repository, legacyBridgeManager);
  }

  @Override
  public GetRecentBillsUseCase get() {
    return newInstance(repositoryProvider.get(), legacyBridgeManagerProvider.get());
  }
}

/*
 * Builds BlockedUserViewModel instances by pulling one value from each of three providers and
 * passing them to the view model's constructor in a fixed order. The constructor or create stores
 * the providers once. Each get call then asks every provider again, so whether two view models
 * share a dependency depends only on how that provider is scoped.
 */
package com.gartara.auth.presentation.blocked;

import app.wallet10.WalletDependencies;

import com.gartara.auth.domain.usecase.GetSupportInfoUseCase;
import com.gartara.auth.domain.usecase.GetUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlockedUserViewModel_Factory implements Factory<BlockedUserViewModel> {
  /**
   * Supplies the WalletDependencies passed as the view model's first constructor argument.
   */
  private final Provider<WalletDependencies> legacyBridgeManagerProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<GetSupportInfoUseCase> getSupportInfoUseCaseProvider;

  public BlockedUserViewModel_Factory(
      Provider<WalletDependencies> legacyBridgeManagerProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetSupportInfoUseCase> getSupportInfoUseCaseProvider) {
    this.legacyBridgeManagerProvider = legacyBridgeManagerProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.getSupportInfoUseCaseProvider = getSupportInfoUseCaseProvider;
  }

  public static BlockedUserViewModel_Factory create(
      Provider<WalletDependencies> legacyBridgeManagerProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetSupportInfoUseCase> getSupportInfoUseCaseProvider) {
    return new BlockedUserViewModel_Factory(legacyBridgeManagerProvider, getUserUseCaseProvider, getSupportInfoUseCaseProvider);
  }

  /**
   * Static so a caller that already holds the three dependencies can build the view model without
   * any providers. The argument order must match the view model's constructor.
   */
  public static BlockedUserViewModel newInstance(WalletDependencies legacyBridgeManager,
      GetUserUseCase getUserUseCase, GetSupportInfoUseCase getSupportInfoUseCase) {
    return new BlockedUserViewModel(legacyBridgeManager, getUserUseCase, getSupportInfoUseCase);
  }

  @Override
  public BlockedUserViewModel get() {
    // Every call requests fresh values and returns a new view model, so two calls never return the
    // same instance.
    return newInstance(legacyBridgeManagerProvider.get(), getUserUseCaseProvider.get(), getSupportInfoUseCaseProvider.get());
  }
}

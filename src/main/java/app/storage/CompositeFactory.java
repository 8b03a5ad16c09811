/*
 * Builds a ChatRepositoryImpl from a ChatLocalDataSource, a ChatRemoteDataSource and a
 * RideServiceState. Each is held as an unresolved provider until get() runs, or can be passed
 * directly to newInstance.
 */
package app.storage;

import app.ride4.RideServiceState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompositeFactory implements Factory<ChatRepositoryImpl> {
  /**
   * The field names do not follow the types: the store field holds the local source, the settings
   * field the remote source, and the token field the RideServiceState.
   */
  private final Provider<ChatLocalDataSource> storeProvider;

  private final Provider<ChatRemoteDataSource> settingsProvider;

  private final Provider<RideServiceState> tokenProvider;

  public CompositeFactory(
      Provider<ChatLocalDataSource> storeProvider,
      Provider<ChatRemoteDataSource> settingsProvider,
      Provider<RideServiceState> tokenProvider) {
    this.storeProvider = storeProvider;
    this.settingsProvider = settingsProvider;
    this.tokenProvider = tokenProvider;
  }

  public static CompositeFactory create(
      Provider<ChatLocalDataSource> storeProvider,
      Provider<ChatRemoteDataSource> settingsProvider,
      Provider<RideServiceState> tokenProvider) {
    return new CompositeFactory(storeProvider, settingsProvider, tokenProvider);
  }

  public static ChatRepositoryImpl newInstance(
      ChatLocalDataSource store, 
      ChatRemoteDataSource settings, 
      RideServiceState tokenRepository) {
    return new ChatRepositoryImpl(store, settings, tokenRepository);
  }

  @Override
  public ChatRepositoryImpl get() {
    // The providers are called in constructor order (local, remote, then ride state), and each
    // call produces a new repository.
    return newInstance(storeProvider.get(), settingsProvider.get(), tokenProvider.get());
  }
}

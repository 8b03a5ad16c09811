/*
 * Builds a ChatRemoteDataSource around a RealtimeWebSocketClient, obtained from its provider when
 * get() runs or given directly to newInstance.
 */
package app.storage;

import app.di.injection.RealtimeWebSocketClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory implements Factory<ChatRemoteDataSource> {
  private final Provider<RealtimeWebSocketClient> provider;

  public ServiceFactory(Provider<RealtimeWebSocketClient> provider) {
    this.provider = provider;
  }

  public static ServiceFactory create(Provider<RealtimeWebSocketClient> provider) {
    return new ServiceFactory(provider);
  }

  public static ChatRemoteDataSource newInstance(RealtimeWebSocketClient webSocketClient) {
    return new ChatRemoteDataSource(webSocketClient);
  }

  @Override
  public ChatRemoteDataSource get() {
    // A fresh data source is built on each call; whether the socket client is shared is up to the
    // provider.
    return newInstance(provider.get());
  }
}

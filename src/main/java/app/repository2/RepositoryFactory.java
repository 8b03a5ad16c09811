/*
 * Supplies CommunicationRepositoryImpl to Dagger, built from a CommunicationRepository and a
 * BadgeCounter that are resolved from their providers on each get().
 */
package app.repository2;

import communication.BadgeCounter;
import communication.CommunicationRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RepositoryFactory implements Factory<CommunicationRepositoryImpl> {
  private final Provider<CommunicationRepository> dataProvider;

  private final Provider<BadgeCounter> sourceProvider;

  public RepositoryFactory(Provider<CommunicationRepository> dataProvider,
      Provider<BadgeCounter> sourceProvider) {
    this.dataProvider = dataProvider;
    this.sourceProvider = sourceProvider;
  }

  public static RepositoryFactory create(Provider<CommunicationRepository> dataProvider,
      Provider<BadgeCounter> sourceProvider) {
    return new RepositoryFactory(dataProvider, sourceProvider);
  }

  /**
   * The argument order follows the constructor: the repository first, the badge counter second.
   */
  public static CommunicationRepositoryImpl newInstance(CommunicationRepository data,
      BadgeCounter source) {
    return new CommunicationRepositoryImpl(data, source);
  }

  @Override
  public CommunicationRepositoryImpl get() {
    // Nothing is cached here: each call creates a new implementation from whatever the two
    // providers return.
    return newInstance(dataProvider.get(), sourceProvider.get());
  }
}

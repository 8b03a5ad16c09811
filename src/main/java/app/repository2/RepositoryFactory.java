package app.repository2;

import communication.BadgeCounter;
import app.communication.CommunicationRepository;

import xt.a_2;

import rt.e_2;

/**
 * Builds a new CommunicationRepositoryImpl per get() from a repository and a badge counter.
 */
public final class RepositoryFactory implements e_2<CommunicationRepositoryImpl> {
  private final a_2<CommunicationRepository> dataProvider;

  private final a_2<BadgeCounter> sourceProvider;

  public RepositoryFactory(a_2<CommunicationRepository> dataProvider,
      a_2<BadgeCounter> sourceProvider) {
    this.dataProvider = dataProvider;
    this.sourceProvider = sourceProvider;
  }

  public static RepositoryFactory create(a_2<CommunicationRepository> dataProvider,
      a_2<BadgeCounter> sourceProvider) {
    return new RepositoryFactory(dataProvider, sourceProvider);
  }

  /**
   * Direct construction for callers that already hold both dependencies.
   */
  public static CommunicationRepositoryImpl newInstance(CommunicationRepository data,
      BadgeCounter source) {
    return new CommunicationRepositoryImpl(data, source);
  }

  @Override
  public CommunicationRepositoryImpl get() {
    // Resolves the repository provider before the badge counter provider.
    return newInstance(dataProvider.get(), sourceProvider.get());
  }
}

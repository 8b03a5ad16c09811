/*
 * Produces UnreadCommunicationCountUseCase objects; the communication repository is kept as a
 * provider and only resolved when get is called.
 */
package app.communication2;

import app.repository.CommunicationRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UnreadCommunicationCountUseCaseFactory implements Factory<UnreadCommunicationCountUseCase> {
  private final Provider<CommunicationRepository> communicationRepository;

  public UnreadCommunicationCountUseCaseFactory(Provider<CommunicationRepository> communicationRepository) {
    this.communicationRepository = communicationRepository;
  }

  public static UnreadCommunicationCountUseCaseFactory create(Provider<CommunicationRepository> communicationRepository) {
    return new UnreadCommunicationCountUseCaseFactory(communicationRepository);
  }

  public static UnreadCommunicationCountUseCase newInstance(
      CommunicationRepository communicationRepository) {
    return new UnreadCommunicationCountUseCase(communicationRepository);
  }

  @Override
  public UnreadCommunicationCountUseCase get() {
    // Each call builds a new use case around whatever the provider returns at that moment; whether
    // the repository itself is shared between use cases is decided by the provider, not here.
    return newInstance(communicationRepository.get());
  }
}

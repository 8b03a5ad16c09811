/*
 * Supplies MarkCommunicationReadUseCase instances whose only dependency is the communication
 * repository, held as a provider until get is called.
 */
package app.communication2;

import app.repository.CommunicationRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MarkCommunicationReadUseCaseFactory implements Factory<MarkCommunicationReadUseCase> {
  private final Provider<CommunicationRepository> communicationRepository;

  public MarkCommunicationReadUseCaseFactory(Provider<CommunicationRepository> communicationRepository) {
    this.communicationRepository = communicationRepository;
  }

  public static MarkCommunicationReadUseCaseFactory create(Provider<CommunicationRepository> communicationRepository) {
    return new MarkCommunicationReadUseCaseFactory(communicationRepository);
  }

  public static MarkCommunicationReadUseCase newInstance(
      CommunicationRepository communicationRepository) {
    return new MarkCommunicationReadUseCase(communicationRepository);
  }

  @Override
  public MarkCommunicationReadUseCase get() {
    // Resolves the repository provider on every call and wraps the result in a new use case, so no
    // two calls return the same use case object.
    return newInstance(communicationRepository.get());
  }
}

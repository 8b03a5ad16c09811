/*
 * Produces UpdateCommunicationBadgeUseCase objects backed by the communication repository, which
 * is stored as a provider and fetched lazily on each get.
 */
package app.communication2;

import app.repository.CommunicationRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UpdateCommunicationBadgeUseCaseFactory implements Factory<UpdateCommunicationBadgeUseCase> {
  private final Provider<CommunicationRepository> communicationRepository;

  public UpdateCommunicationBadgeUseCaseFactory(Provider<CommunicationRepository> communicationRepository) {
    this.communicationRepository = communicationRepository;
  }

  public static UpdateCommunicationBadgeUseCaseFactory create(
      Provider<CommunicationRepository> communicationRepository) {
    return new UpdateCommunicationBadgeUseCaseFactory(communicationRepository);
  }

  public static UpdateCommunicationBadgeUseCase newInstance(
      CommunicationRepository communicationRepository) {
    return new UpdateCommunicationBadgeUseCase(communicationRepository);
  }

  @Override
  public UpdateCommunicationBadgeUseCase get() {
    // A fresh use case per call; create and the constructor only store the provider, so a null
    // provider is not noticed until this line throws NullPointerException.
    return newInstance(communicationRepository.get());
  }
}

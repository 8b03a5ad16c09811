/* Stand-in for CameraX (not served by the package registry): see stubs/camerax/pom.xml. */
package androidx.camera.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UseCaseGroup {
  private final List<UseCase> useCases;

  private UseCaseGroup(List<UseCase> useCases) {
    this.useCases = Collections.unmodifiableList(new ArrayList<>(useCases));
  }

  public List<UseCase> getUseCases() {
    return useCases;
  }

  public static final class Builder {
    private final List<UseCase> useCases = new ArrayList<>();

    public Builder addUseCase(UseCase useCase) {
      useCases.add(useCase);
      return this;
    }

    public UseCaseGroup build() {
      return new UseCaseGroup(useCases);
    }
  }
}

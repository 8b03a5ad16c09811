/* Stand-in for CameraX (not served by the package registry): see stubs/camerax/pom.xml. */
package androidx.camera.core;

public final class UseCaseGroup {
  public static final class Builder {
    public Builder addUseCase(UseCase useCase) {
      return this;
    }

    public UseCaseGroup build() {
      return new UseCaseGroup();
    }
  }
}

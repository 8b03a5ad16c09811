/* Stand-in for CameraX (not served by the package registry): see stubs/camerax/pom.xml. */
package androidx.camera.core;

/** The camera's preview; the stand-in shows a plain surface in the PreviewView. */
public final class Preview extends UseCase {
  /** Where the preview is shown (a PreviewView). */
  public interface SurfaceProvider {
    void onPreviewStarted();
  }

  public void setSurfaceProvider(SurfaceProvider provider) {
    if (provider != null) {
      provider.onPreviewStarted();
    }
  }

  public static final class Builder {
    public Builder setTargetAspectRatio(int aspectRatio) {
      return this;
    }

    public Preview build() {
      return new Preview();
    }
  }
}

/* Stand-in for CameraX (not served by the package registry): see stubs/camerax/pom.xml. */
package androidx.camera.core;

/** The camera's preview; the stand-in shows a plain surface in the PreviewView. */
public final class Preview extends UseCase {
  /** Where the preview is shown (a PreviewView). */
  public interface SurfaceProvider {
    void onPreviewStarted();
  }

  private final int aspectRatio;
  private SurfaceProvider surfaceProvider;

  private Preview(int aspectRatio) {
    this.aspectRatio = aspectRatio;
  }

  public void setSurfaceProvider(SurfaceProvider provider) {
    this.surfaceProvider = provider;
    if (provider != null) {
      provider.onPreviewStarted();
    }
  }

  public static final class Builder {
    private int aspectRatio;

    public Builder setTargetAspectRatio(int aspectRatio) {
      this.aspectRatio = aspectRatio;
      return this;
    }

    public Preview build() {
      return new Preview(aspectRatio);
    }
  }
}

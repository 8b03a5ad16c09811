/* Stand-in for CameraX (not served by the package registry): see stubs/camerax/pom.xml. */
package androidx.camera.core;

public class CameraControl {
  private boolean torch;

  public void enableTorch(boolean enable) {
    this.torch = enable;
  }

  public boolean isTorchEnabled() {
    return torch;
  }
}

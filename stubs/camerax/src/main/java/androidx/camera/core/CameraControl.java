/* Stand-in for CameraX (not served by the package registry): see stubs/camerax/pom.xml. */
package androidx.camera.core;

public class CameraControl {
  public void enableTorch(boolean enable) {
  }
}

/* Stand-in for CameraX (not served by the package registry): see stubs/camerax/pom.xml. */
package androidx.camera.core;

/** The stand-in device's camera has no flash unit. */
public class CameraInfo {
  public boolean hasFlashUnit() {
    return false;
  }
}

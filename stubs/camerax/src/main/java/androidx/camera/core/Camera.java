/* Stand-in for CameraX (not served by the package registry): see stubs/camerax/pom.xml. */
package androidx.camera.core;

/** A camera bound to a lifecycle, with its use cases. */
public class Camera {
  private final CameraInfo info = new CameraInfo();
  private final CameraControl control = new CameraControl();

  public CameraInfo getCameraInfo() {
    return info;
  }

  public CameraControl getCameraControl() {
    return control;
  }
}

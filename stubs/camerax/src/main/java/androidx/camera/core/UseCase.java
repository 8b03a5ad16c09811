/* Stand-in for CameraX (not served by the package registry): see stubs/camerax/pom.xml. */
package androidx.camera.core;

/** A use case bound to the camera: a preview or a capture. */
public abstract class UseCase {
  int targetRotation;

  public void setTargetRotation(int rotation) {
    this.targetRotation = rotation;
  }
}

/* Stand-in for CameraX (not served by the package registry): see stubs/camerax/pom.xml. */
package androidx.camera.core;

public class CameraInfoUnavailableException extends Exception {
  public CameraInfoUnavailableException(String message) {
    super(message);
  }
}

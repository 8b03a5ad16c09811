package app.libraries;

/** Returns the text of kotlin.KotlinVersion.CURRENT, or null when that class cannot be loaded. */
public final class VersionInfo {
  /**
   * Callers must handle a null result when the class is absent at runtime.
   */
  public static String versionString() {
    try {
      return kotlin.KotlinVersion.CURRENT.toString();
    } catch (NoClassDefFoundError e) {
      return null;
    }
  }
}

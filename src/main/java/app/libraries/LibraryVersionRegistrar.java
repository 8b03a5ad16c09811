package app.libraries;

import android.content.Context;

import w7.d_2;
import w7.e_2;
import w7.q_2;

/**
 * Builds components that supply a LibraryVersion.
 */
public class LibraryVersionRegistrar {

  /**
   * Creates a component for a library whose version doesn't depend on the Android context.
   *
   * @param libraryName    the library name
   * @param libraryVersion the library version string
   */
  public static d_2<?> staticLibrary(String libraryName, String libraryVersion) {
    // The LibraryVersion is built eagerly, so null arguments fail here rather than at resolution.
    return d_2.i(LibraryVersion.create(libraryName, libraryVersion), LibraryVersion.class);
  }

  /**
   * Creates a component for a library whose version is read from the Android context.
   *
   * @param libraryName      the library name
   * @param versionExtractor maps the {@link Context} to the version of the library
   */
  public static d_2<?> contextualLibrary(
      String libraryName, VersionExtractor<Context> versionExtractor) {
    // Uses a Context dependency so the version can only be computed once the container supplies
    // one.
    return d_2.j(LibraryVersion.class)
        .b(q_2.j(Context.class))
        .f(
            c -> {
              LibraryVersion version = resolveLibrary(libraryName, versionExtractor, c);
              return version;
            })
        .d();
  }

  /**
   * The extractor's result is passed straight to create, so an extractor returning null throws
   * NullPointerException.
   */
  private static LibraryVersion resolveLibrary(
      String libraryName, VersionExtractor versionExtractor, e_2 container) {
    return LibraryVersion.create(libraryName, versionExtractor.extract(container.a(Context.class)));
  }

  public interface VersionExtractor<T> {
    String extract(T t);
  }

}

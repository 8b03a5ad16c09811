package app.libraries;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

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
  public static Component<?> staticLibrary(String libraryName, String libraryVersion) {
    // The LibraryVersion is built eagerly, so null arguments fail here rather than at resolution.
    return Component.intoSet(LibraryVersion.create(libraryName, libraryVersion), LibraryVersion.class);
  }

  /**
   * Creates a component for a library whose version is read from the Android context.
   *
   * @param libraryName      the library name
   * @param versionExtractor maps the {@link Context} to the version of the library
   */
  public static Component<?> contextualLibrary(
      String libraryName, VersionExtractor<Context> versionExtractor) {
    // Uses a Context dependency so the version can only be computed once the container supplies
    // one.
    return Component.intoSetBuilder(LibraryVersion.class)
        .add(Dependency.required(Context.class))
        .factory(
            c -> {
              return resolveLibrary(libraryName, versionExtractor, c);
            })
        .build();
  }

  /**
   * The extractor's result is passed straight to create, so an extractor returning null throws
   * NullPointerException.
   */
  private static LibraryVersion resolveLibrary(
      String libraryName, VersionExtractor versionExtractor, ComponentContainer container) {
    return LibraryVersion.create(libraryName, versionExtractor.extract(container.get(Context.class)));
  }

  public interface VersionExtractor<T> {
    String extract(T t);
  }

}

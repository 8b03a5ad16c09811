/*
 * Produces a text description of libraries. The LibraryVersion set collected by the Firebase
 * component container is joined once at construction, while the LibraryRegistry entries are joined
 * again on every describe() and appended. component() declares the set dependency so the container
 * can build the describer.
 */
package app.libraries;

import java.util.Iterator;
import java.util.Set;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

/**
 * Describes the registered library versions as space-separated name/version pairs.
 */
public class LibraryVersionComponent implements LibraryDescriber {
  private final String libraryDescription;
  private final LibraryRegistry libraryRegistry;

  LibraryVersionComponent(Set<LibraryVersion> libraryVersions,
      LibraryRegistry libraryRegistry) {
    // The injected set is turned into text only here, so the stored description stays fixed,
    // unlike the registry part.
    libraryDescription = joinLibraries(libraryVersions);
    this.libraryRegistry = libraryRegistry;
  }

  public static Component<LibraryDescriber> component() {
    return Component.builder(LibraryDescriber.class)
        .add(Dependency.setOf(LibraryVersion.class))
        .factory(c -> createComponent(c))
        .build();
  }

  private static LibraryDescriber createComponent(ComponentContainer container) {
    return new LibraryVersionComponent(
        container.setOf(LibraryVersion.class), LibraryRegistry.getInstance());
  }

  private static String joinLibraries(Set<LibraryVersion> libraryVersions) {
    StringBuilder builder = new StringBuilder();
    // For name "a" with version "1" and name "b" with version "2" the result is "a/1 b/2", and an
    // empty set gives an empty string. The order follows the set's iterator.
    for (Iterator<LibraryVersion> it = libraryVersions.iterator(); it.hasNext();) {
      LibraryVersion libraryVersion = it.next();
      builder.append(libraryVersion.libraryName());
      builder.append('/');
      builder.append(libraryVersion.version());
      if (it.hasNext()) {
        builder.append(' ');
      }
    }
    return builder.toString();
  }

  @Override
  public String describe() {
    // With an empty registry the stored text is returned as is, so no trailing space is added.
    if (libraryRegistry.libraries().isEmpty()) {
      return libraryDescription;
    } else {
      return libraryDescription + " " + joinLibraries(libraryRegistry.libraries());
    }
  }
}

package app.libraries;

import javax.annotation.Nonnull;

/** Pairs a library version with its name. */
abstract class LibraryVersion {

  @Nonnull
  public abstract String libraryName();

  @Nonnull
  public abstract String version();

  /**
   * Throws NullPointerException if either argument is null.
   */
  static LibraryVersion create(String libraryName, String version) {
    return new AutoValue_LibraryVersion(libraryName, version);
  }

}

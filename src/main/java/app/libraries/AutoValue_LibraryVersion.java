/*
 * Holds a library name and a version as an immutable value. Both must be non-null when it is
 * built, and equality and hashing cover both fields.
 */
package app.libraries;

import javax.annotation.Nonnull;

final class AutoValue_LibraryVersion extends LibraryVersion {

  private final String libraryName;

  private final String version;

  AutoValue_LibraryVersion(
      String libraryName,
      String version) {
    // The checks run at construction, so the accessors, equals and hashCode never see a null
    // field.
    if (libraryName == null) {
      throw new NullPointerException("Null libraryName");
    }
    this.libraryName = libraryName;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Nonnull
  @Override
  public String libraryName() {
    return libraryName;
  }

  @Nonnull
  @Override
  public String version() {
    return version;
  }

  @Override
  public String toString() {
    return "LibraryVersion{"
        + "libraryName=" + libraryName + ", "
        + "version=" + version
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any LibraryVersion, not only this class, by comparing through its accessors; equal
    // name and equal version mean equal values.
    if (o instanceof LibraryVersion) {
      LibraryVersion that = (LibraryVersion) o;
      return (this.libraryName.equals(that.libraryName()))
           && (this.version.equals(that.version()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Each field is folded in by multiplying by 1000003 and then XOR-ing, so the same name and
    // version always give the same code, which keeps it consistent with equals.
    h$ *= 1000003;
    h$ ^= libraryName.hashCode();
    h$ *= 1000003;
    h$ ^= version.hashCode();
    return h$;
  }

}

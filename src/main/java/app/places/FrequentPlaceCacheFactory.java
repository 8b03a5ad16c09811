/*
 * Dependency-free Dagger factory for FrequentPlaceCache. create returns one shared factory from a
 * holder class, while each get or newInstance call constructs a new cache.
 */
package app.places;

import dagger.internal.Factory;

public final class FrequentPlaceCacheFactory implements Factory<FrequentPlaceCache> {
  public static FrequentPlaceCacheFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FrequentPlaceCache newInstance() {
    return new FrequentPlaceCache();
  }

  @Override
  public FrequentPlaceCache get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final FrequentPlaceCacheFactory INSTANCE =
        new FrequentPlaceCacheFactory();
  }
}

/*
 * Builds a PlaceRepositoryImpl on demand: the constructor and create() only store a provider for a
 * PlaceRepository and one for a FrequentPlaceCache, and each get() resolves both and hands them to
 * newInstance.
 */
package app.paging;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.places.FrequentPlaceCache;
import app.places.PlaceRepository;

public final class PagingFactory implements Factory<PlaceRepositoryImpl> {
  private final Provider<PlaceRepository> pagerProvider;

  private final Provider<FrequentPlaceCache> sourceProvider;

  public PagingFactory(Provider<PlaceRepository> pagerProvider,
      Provider<FrequentPlaceCache> sourceProvider) {
    this.pagerProvider = pagerProvider;
    this.sourceProvider = sourceProvider;
  }

  public static PagingFactory create(Provider<PlaceRepository> pagerProvider,
      Provider<FrequentPlaceCache> sourceProvider) {
    return new PagingFactory(pagerProvider, sourceProvider);
  }

  public static PlaceRepositoryImpl newInstance(
      PlaceRepository pager, FrequentPlaceCache source) {
    return new PlaceRepositoryImpl(pager, source);
  }

  @Override
  public PlaceRepositoryImpl get() {
    // A new PlaceRepositoryImpl is constructed on every call, and nothing is cached in this
    // factory.
    return newInstance(pagerProvider.get(), sourceProvider.get());
  }
}

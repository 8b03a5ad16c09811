/*
 * Fills a ViewDropOffListFragment with a MarkerBitmapFactory. The constructor or create keeps the
 * provider, and each injectMembers call fetches one value from it and passes it to
 * injectDropOffHelper.
 */
package app.dropoff.di;

import com.gartara.presentation.ui.services.send.fragments.view_drop_off_list.ViewDropOffListFragment;

import app.map.MarkerBitmapFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the MarkerBitmapFactory into the fragment's markerFactory field, which must remain
 * accessible to this class.
 */
public final class ViewDropOffListFragment_MembersInjector implements MembersInjector<ViewDropOffListFragment> {
  private final Provider<MarkerBitmapFactory> dropOffHelperProvider;

  public ViewDropOffListFragment_MembersInjector(Provider<MarkerBitmapFactory> dropOffHelperProvider) {
    this.dropOffHelperProvider = dropOffHelperProvider;
  }

  public static MembersInjector<ViewDropOffListFragment> create(
      Provider<MarkerBitmapFactory> dropOffHelperProvider) {
    return new ViewDropOffListFragment_MembersInjector(dropOffHelperProvider);
  }

  @Override
  public void injectMembers(ViewDropOffListFragment instance) {
    injectDropOffHelper(instance, dropOffHelperProvider.get());
  }

  /**
   * The value is assigned exactly as passed, so a caller that already holds a MarkerBitmapFactory
   * can call this directly without any provider.
   */
  public static void injectDropOffHelper(ViewDropOffListFragment instance,
      MarkerBitmapFactory dropOffHelper) {
    instance.markerFactory = dropOffHelper;
  }
}

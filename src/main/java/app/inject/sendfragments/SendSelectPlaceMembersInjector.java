/*
 * Supplies a MarkerBitmapFactory to the mapManager field of a
 * NewSendSelectPlaceByDraggingFragment. injectMembers resolves the provider on each call and
 * delegates to the static injectPresenter, which callers holding a ready value can use directly.
 */
package app.inject.sendfragments;

import com.gartara.presentation.ui.services.send.fragments.selectplace.NewSendSelectPlaceByDraggingFragment;

import app.map.MarkerBitmapFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendSelectPlaceMembersInjector implements MembersInjector<NewSendSelectPlaceByDraggingFragment> {
  private final Provider<MarkerBitmapFactory> presenterProvider;

  public SendSelectPlaceMembersInjector(Provider<MarkerBitmapFactory> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface.
   */
  public static MembersInjector<NewSendSelectPlaceByDraggingFragment> create(
      Provider<MarkerBitmapFactory> presenterProvider) {
    return new SendSelectPlaceMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewSendSelectPlaceByDraggingFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NewSendSelectPlaceByDraggingFragment instance,
      MarkerBitmapFactory presenter) {
    // A plain field write, so each injectMembers call overwrites any earlier value.
    instance.mapManager = presenter;
  }
}

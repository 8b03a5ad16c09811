package app.inject.sendfragments;

import com.gartara.presentation.ui.services.send.fragments.selectplace.NewSendSelectPlaceByDraggingFragment;

import app.map.MarkerBitmapFactory;

import dagger.MembersInjector;

/**
 * Sets the mapManager field of the fragment directly, so that field must remain accessible from
 * this package.
 */
public final class SendSelectPlaceMembersInjector implements MembersInjector<NewSendSelectPlaceByDraggingFragment> {
  /**
   * The parameter is named presenter but carries the MarkerBitmapFactory stored in mapManager.
   */
  public static void injectPresenter(NewSendSelectPlaceByDraggingFragment instance,
      MarkerBitmapFactory presenter) {
    instance.mapManager = presenter;
  }
}

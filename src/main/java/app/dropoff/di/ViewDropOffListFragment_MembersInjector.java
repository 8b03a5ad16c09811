package app.dropoff.di;

import com.gartara.presentation.ui.services.send.fragments.view_drop_off_list.ViewDropOffListFragment;

import app.map.MarkerBitmapFactory;

import dagger.MembersInjector;

/**
 * Assigns the MarkerBitmapFactory into the fragment's dropOffHelper field, which must remain
 * accessible to this class.
 */
public final class ViewDropOffListFragment_MembersInjector implements MembersInjector<ViewDropOffListFragment> {
  public static void injectDropOffHelper(ViewDropOffListFragment instance,
      MarkerBitmapFactory dropOffHelper) {
    instance.dropOffHelper = dropOffHelper;
  }
}

/*
 * Injects a ShareLiveLocationActivity; the nested Builder creates this injector from the activity
 * instance it receives.
 */
package app.di4;

import com.gartara.presentation.ui.shareLiveLocation.ShareLiveLocationActivity;
import dagger.android.AndroidInjector;

public interface ShareLiveLocationActivitySubcomponent extends AndroidInjector<ShareLiveLocationActivity> {
  interface Builder extends AndroidInjector.Factory<ShareLiveLocationActivity> {}
}

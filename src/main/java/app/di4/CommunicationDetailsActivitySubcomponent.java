/*
 * Dagger-android members injector for CommunicationDetailsActivity; its Builder creates it from
 * the activity instance passed to create.
 */
package app.di4;

import com.gartara.presentation.ui.main.contents.myaccount.communications.detail.CommunicationDetailsActivity;
import dagger.android.AndroidInjector;

public interface CommunicationDetailsActivitySubcomponent extends AndroidInjector<CommunicationDetailsActivity> {
  interface Builder extends AndroidInjector.Factory<CommunicationDetailsActivity> {}
}

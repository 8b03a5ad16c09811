/*
 * Dagger-android injector for TopUpFwResultActivity; the nested Builder creates this injector from
 * the activity instance.
 */
package app.di4;

import com.gartara.presentation.ui.topup.creditcard.TopUpFwResultActivity;
import dagger.android.AndroidInjector;

public interface TopUpFwResultActivitySubcomponent extends AndroidInjector<TopUpFwResultActivity> {
  interface Builder extends AndroidInjector.Factory<TopUpFwResultActivity> {}
}

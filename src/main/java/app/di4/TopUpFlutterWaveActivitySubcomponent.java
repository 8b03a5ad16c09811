/*
 * Injects the imported top-up activity from the creditcard package; the nested Builder creates
 * this injector from it.
 */
package app.di4;

import com.gartara.presentation.ui.topup.creditcard.TopUpFlutterWaveActivity;
import dagger.android.AndroidInjector;

public interface TopUpFlutterWaveActivitySubcomponent extends AndroidInjector<TopUpFlutterWaveActivity> {
  interface Builder extends AndroidInjector.Factory<TopUpFlutterWaveActivity> {}
}

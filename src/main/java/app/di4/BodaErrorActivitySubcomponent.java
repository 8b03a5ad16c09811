/*
 * Injects a BodaErrorActivity; the nested Builder creates this injector from the activity
 * instance.
 */
package app.di4;

import com.gartara.presentation.ui.customview.BodaErrorActivity;
import dagger.android.AndroidInjector;

public interface BodaErrorActivitySubcomponent extends AndroidInjector<BodaErrorActivity> {
  interface Builder extends AndroidInjector.Factory<BodaErrorActivity> {}
}

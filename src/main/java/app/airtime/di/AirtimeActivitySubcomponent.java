/*
 * Declares the members injector for AirtimeActivity, with a nested factory type that builds one
 * per activity.
 */
package app.airtime.di;

import com.gartara.airtime.presentation.main.AirtimeActivity;
import dagger.android.AndroidInjector;

public interface AirtimeActivitySubcomponent extends AndroidInjector<AirtimeActivity> {
    public interface Builder extends AndroidInjector.Factory<AirtimeActivity> { }
}

/*
 * Declares the dagger.android injector for SelectLocationActivity. Its Factory creates one for
 * each activity.
 */
package app.di4;

import dagger.android.AndroidInjector;

import com.gartara.presentation.ui.selectlocation.SelectLocationActivity;

public interface SelectLocationActivitySubcomponent extends AndroidInjector<SelectLocationActivity> {
    public interface Factory extends AndroidInjector.Factory<SelectLocationActivity> {

    }
}

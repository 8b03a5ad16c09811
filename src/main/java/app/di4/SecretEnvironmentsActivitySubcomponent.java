/*
 * Declares the dagger.android injector for SecretEnvironmentsActivity. Its Factory builds one
 * injector for each activity instance.
 */
package app.di4;

import dagger.android.AndroidInjector;

import com.gartara.presentation.ui.splash.contents.secretenvironments.SecretEnvironmentsActivity;

public interface SecretEnvironmentsActivitySubcomponent extends AndroidInjector<SecretEnvironmentsActivity> {
    public interface Factory extends AndroidInjector.Factory<SecretEnvironmentsActivity> {

    }
}

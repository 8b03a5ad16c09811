/*
 * Exposes the Observable<Throwable> built by AppModule.provideErrorStream as a Dagger binding,
 * passing in the GartaRaApplication taken from its provider on each get() call.
 */
package app.di4;

import com.gartara.app.application.GartaRaApplication;

import io.reactivex.Observable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ModuleProvidesObservableFactory implements Factory<Observable<Throwable>> {
    private final AppModule component;

    private final Provider<GartaRaApplication> applicationProvider;

    public ModuleProvidesObservableFactory(AppModule component,
            Provider<GartaRaApplication> applicationProvider) {
        this.component = component;
        this.applicationProvider = applicationProvider;
    }

    public static ModuleProvidesObservableFactory create(AppModule component,
            Provider<GartaRaApplication> applicationProvider) {
        return new ModuleProvidesObservableFactory(component, applicationProvider);
    }

    public static Observable<Throwable> provideObservable(AppModule component,
            GartaRaApplication application) {
        // A null return from the module fails here with a NullPointerException rather than
        // reaching consumers. Nothing is cached, so each get() asks the module again.
        return Preconditions.checkNotNull(component.provideErrorStream(application));
    }

    @Override
    public Observable<Throwable> get() {
        return provideObservable(component, applicationProvider.get());
    }
}

/*
 * Builds a ViewModelFactory2 from a map that pairs ViewModel classes with providers of
 * BaseViewModel2. The map arrives through a provider and is fetched only in get(). The per-class
 * providers inside the map are passed on without being called, so no view model is created here.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import app.base.BaseViewModel2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelFactoryProvider implements Factory<ViewModelFactory2> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<BaseViewModel2>>> mapProvider;

  public ViewModelFactoryProvider(
      Provider<Map<Class<? extends ViewModel>, Provider<BaseViewModel2>>>
          mapProvider) {
    this.mapProvider = mapProvider;
  }

  public static ViewModelFactoryProvider create(
      Provider<Map<Class<? extends ViewModel>, Provider<BaseViewModel2>>>
          mapProvider) {
    return new ViewModelFactoryProvider(mapProvider);
  }

  public static ViewModelFactory2 newInstance(
      Map<Class<? extends ViewModel>, Provider<BaseViewModel2>> creators) {
    return new ViewModelFactory2(creators);
  }

  @Override
  public ViewModelFactory2 get() {
    // Each call asks the outer provider for the map again and wraps the result in a new
    // ViewModelFactory2.
    return newInstance(mapProvider.get());
  }
}

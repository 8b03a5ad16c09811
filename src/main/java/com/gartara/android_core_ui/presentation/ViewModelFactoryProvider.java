/*
 * Dagger factory producing ViewModelFactory2 from a map of view-model classes to their providers.
 * get() fetches the map from its provider and builds a new ViewModelFactory2 on every call;
 * newInstance skips the provider when the map is already at hand.
 */
package com.gartara.android_core_ui.presentation;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ViewModelFactoryProvider implements Factory<ViewModelFactory2> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providerMapProvider;

  public ViewModelFactoryProvider(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providerMapProvider) {
    this.providerMapProvider = providerMapProvider;
  }

  @Override
  public ViewModelFactory2 get() {
    return newInstance(providerMapProvider.get());
  }

  public static ViewModelFactoryProvider create(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providerMapProvider) {
    return new ViewModelFactoryProvider(providerMapProvider);
  }

  public static ViewModelFactory2 newInstance(Map<Class<? extends ViewModel>, Provider<ViewModel>> providerMap) {
    return new ViewModelFactory2(providerMap);
  }
}

/*
 * Fills a BaseActivity's viewModelFactory field with a Dagger Lazy that wraps the
 * ViewModelProvider.Factory provider. injectMembers has to run before the activity reads that
 * field.
 */
package com.gartara.kyc.core.presentation;

import androidx.lifecycle.ViewModelProvider;

import dagger.Lazy;
import dagger.MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BaseActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BaseActivity_MembersInjector(viewModelFactoryProvider);
  }

  public static void injectViewModelFactory(BaseActivity instance,
      Lazy<ViewModelProvider.Factory> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // DoubleCheck.lazy delays the provider call until the first Lazy.get and returns that same
    // factory afterwards. Each injectMembers call makes a new Lazy, so the cache is per activity.
    injectViewModelFactory(instance, DoubleCheck.lazy(viewModelFactoryProvider));
  }
}

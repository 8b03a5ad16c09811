/*
 * Fills four members of a BaseDialogFragment by writing its fields directly. injectMembers passes
 * the analytics, permission manager and view model factory providers wrapped in DoubleCheck.lazy,
 * so none of them is resolved during injection, while the dispatching Android injector is fetched
 * with get right away. Each static helper assigns one field, and because the fragment class lives
 * in another package those fields must be public. create is a static shortcut for the constructor.
 */
package app.di.injectors;

import androidx.lifecycle.ViewModelProvider;

import analytics.CompositeAnalyticsProvider;

import com.gartara.presentation.permissions.PermissionManager;
import com.gartara.presentation.ui.base.fragment.BaseDialogFragment;

import dagger.Lazy;
import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;

public final class BaseDialogFragmentMembersInjector
    implements MembersInjector<BaseDialogFragment> {
  private final Provider<CompositeAnalyticsProvider> analyticsServiceProvider;

  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BaseDialogFragmentMembersInjector(Provider<CompositeAnalyticsProvider> analyticsServiceProvider, Provider<DispatchingAndroidInjector<Object>> injectorProvider, Provider<PermissionManager> permissionManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.injectorProvider = injectorProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BaseDialogFragment> create(Provider<CompositeAnalyticsProvider> analyticsServiceProvider, Provider<DispatchingAndroidInjector<Object>> injectorProvider, Provider<PermissionManager> permissionManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BaseDialogFragmentMembersInjector(analyticsServiceProvider, injectorProvider, permissionManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseDialogFragment instance) {
    // Each DoubleCheck.lazy call creates a new wrapper, so two injected fragments never share a
    // Lazy; whether they get the same underlying object depends on the provider.
    injectViewModelFactory(instance, DoubleCheck.lazy(analyticsServiceProvider));
    // Only the child injector is resolved now, so a failure in its provider surfaces during
    // injection rather than on first use.
    injectChildInjector(instance, injectorProvider.get());
    injectPermissionManager(instance, DoubleCheck.lazy(permissionManagerProvider));
    injectViewModelProviderFactory(instance, DoubleCheck.lazy(viewModelFactoryProvider));
  }


  /**
   * Stores the analytics Lazy in analyticsService; it does not touch viewModelFactory, which
   * injectViewModelProviderFactory sets.
   */
  public static void injectViewModelFactory(
      BaseDialogFragment instance, Lazy<CompositeAnalyticsProvider> analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectChildInjector(
      BaseDialogFragment instance, DispatchingAndroidInjector<Object> injector) {
    instance.injector = injector;
  }

  public static void injectPermissionManager(
      BaseDialogFragment instance, Lazy<PermissionManager> permissionManager) {
    instance.permissionManager = permissionManager;
  }

  public static void injectViewModelProviderFactory(
      BaseDialogFragment instance, Lazy<ViewModelProvider.Factory> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

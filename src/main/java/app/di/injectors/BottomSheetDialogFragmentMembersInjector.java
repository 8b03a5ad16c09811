/*
 * Fills four members of a BaseBottomSheetDialogFragment by writing its public fields.
 * injectMembers fetches the dispatching Android injector immediately with get. It passes the
 * analytics, permission manager and view model factory providers wrapped in DoubleCheck.lazy, so
 * those three are resolved only on their first get and then reused. Each static helper sets one
 * field and can be called on its own; create is a static shortcut for the constructor.
 */
package app.di.injectors;

import androidx.lifecycle.ViewModelProvider;

import analytics.CompositeAnalyticsProvider;

import com.gartara.presentation.permissions.PermissionManager;
import com.gartara.presentation.ui.base.fragment.BaseBottomSheetDialogFragment;

import dagger.Lazy;
import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;

public final class BottomSheetDialogFragmentMembersInjector
    implements MembersInjector<BaseBottomSheetDialogFragment> {
  private final Provider<CompositeAnalyticsProvider> analyticsServiceProvider;

  /**
   * Source of the DispatchingAndroidInjector placed in the fragment's androidInjector field.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BottomSheetDialogFragmentMembersInjector(Provider<CompositeAnalyticsProvider> analyticsServiceProvider, Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<PermissionManager> permissionManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BaseBottomSheetDialogFragment> create(Provider<CompositeAnalyticsProvider> analyticsServiceProvider, Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<PermissionManager> permissionManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BottomSheetDialogFragmentMembersInjector(analyticsServiceProvider, androidInjectorProvider, permissionManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseBottomSheetDialogFragment instance) {
    injectViewModelFactory(instance, DoubleCheck.lazy(analyticsServiceProvider));
    // The injector is resolved eagerly, so any failure in its provider is thrown here, after
    // analyticsService has already been set.
    injectChildInjector(instance, androidInjectorProvider.get());
    injectPermissionManager(instance, DoubleCheck.lazy(permissionManagerProvider));
    injectViewModelProviderFactory(instance, DoubleCheck.lazy(viewModelFactoryProvider));
  }


  /**
   * Sets analyticsService; the viewModelFactory field is written only by
   * injectViewModelProviderFactory.
   */
  public static void injectViewModelFactory(
      BaseBottomSheetDialogFragment instance, Lazy<CompositeAnalyticsProvider> analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectChildInjector(
      BaseBottomSheetDialogFragment instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  /**
   * Stores the Lazy in the field permissionManagerProvider, a different field name than the other
   * fragment injectors write, so code reading it must use that name.
   */
  public static void injectPermissionManager(
      BaseBottomSheetDialogFragment instance, Lazy<PermissionManager> permissionManager) {
    instance.permissionManagerProvider = permissionManager;
  }

  public static void injectViewModelProviderFactory(
      BaseBottomSheetDialogFragment instance, Lazy<ViewModelProvider.Factory> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

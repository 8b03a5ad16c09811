package app.di.injectors;

import androidx.lifecycle.ViewModelProvider;

import analytics.CompositeAnalyticsProvider;

import com.gartara.presentation.permissions.PermissionManager;
import com.gartara.presentation.ui.base.fragment.BaseDialogFragment;

import dagger.Lazy;
import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

/**
 * Static field setters for BaseDialogFragment. They mirror the bottom sheet injector but target
 * differently named fields.
 */
public final class BaseDialogFragmentMembersInjector
    implements MembersInjector<BaseDialogFragment> {

  /**
   * Despite its name, this assigns the lazy analytics service, not a view model factory.
   */
  public static void injectViewModelFactory(
      BaseDialogFragment instance, Lazy<CompositeAnalyticsProvider> analyticsService) {
    instance.analyticsService = analyticsService;
  }

  /**
   * The injector is stored as is; only the other members are wrapped in Lazy.
   */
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

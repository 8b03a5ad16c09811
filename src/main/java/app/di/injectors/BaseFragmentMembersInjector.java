/*
 * Fills four members of a BaseFragment, each as a Lazy wrapper around its provider. injectMembers
 * wraps the analytics, permission manager, remote config reader and view model factory providers
 * with DoubleCheck.lazy and passes each to a static helper that assigns one public field, so no
 * provider is called during injection. Each Lazy resolves its provider on its first get and
 * returns that same value afterwards. create is a static shortcut for the constructor.
 */
package app.di.injectors;

import androidx.lifecycle.ViewModelProvider;

import analytics.CompositeAnalyticsProvider;

import app.remoteconfig.RemoteConfigReader;

import com.gartara.presentation.permissions.PermissionManager;
import com.gartara.presentation.ui.base.fragment.BaseFragment;

import dagger.Lazy;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;

public final class BaseFragmentMembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<CompositeAnalyticsProvider> analyticsServiceProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  /**
   * Provider for the RemoteConfigReader that ends up in the fragment's servicesCallbacks field.
   */
  private final Provider<RemoteConfigReader> servicesCallbacksProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BaseFragmentMembersInjector(Provider<CompositeAnalyticsProvider> analyticsServiceProvider, Provider<PermissionManager> permissionManagerProvider, Provider<RemoteConfigReader> servicesCallbacksProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.servicesCallbacksProvider = servicesCallbacksProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<CompositeAnalyticsProvider> analyticsServiceProvider, Provider<PermissionManager> permissionManagerProvider, Provider<RemoteConfigReader> servicesCallbacksProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BaseFragmentMembersInjector(analyticsServiceProvider, permissionManagerProvider, servicesCallbacksProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // Because nothing is resolved here, errors from these providers appear only when the fragment
    // first reads the matching field.
    injectViewModelFactory(instance, DoubleCheck.lazy(analyticsServiceProvider));
    injectPermissionManager(instance, DoubleCheck.lazy(permissionManagerProvider));
    injectNavigator(instance, DoubleCheck.lazy(servicesCallbacksProvider));
    injectViewModelProviderFactory(instance, DoubleCheck.lazy(viewModelFactoryProvider));
  }


  /**
   * Writes analyticsService, not viewModelFactory; the view model factory is set by
   * injectViewModelProviderFactory.
   */
  public static void injectViewModelFactory(
      BaseFragment instance, Lazy<CompositeAnalyticsProvider> analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectPermissionManager(
      BaseFragment instance, Lazy<PermissionManager> permissionManager) {
    instance.permissionManager = permissionManager;
  }

  /**
   * Stores the remote config reader Lazy in the field servicesCallbacks.
   */
  public static void injectNavigator(
      BaseFragment instance, Lazy<RemoteConfigReader> servicesCallbacks) {
    instance.servicesCallbacks = servicesCallbacks;
  }

  public static void injectViewModelProviderFactory(
      BaseFragment instance, Lazy<ViewModelProvider.Factory> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

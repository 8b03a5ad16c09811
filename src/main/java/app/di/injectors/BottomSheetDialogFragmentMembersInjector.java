package app.di.injectors;

import androidx.lifecycle.ViewModelProvider;

import analytics.CompositeAnalyticsProvider;

import com.gartara.presentation.permissions.PermissionManager;
import com.gartara.presentation.ui.base.fragment.BaseBottomSheetDialogFragment;

import dagger.Lazy;
import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

/**
 * Static field setters for BaseBottomSheetDialogFragment. They write fields directly, so the
 * target fields must stay visible to this package.
 */
public final class BottomSheetDialogFragmentMembersInjector
    implements MembersInjector<BaseBottomSheetDialogFragment> {

  /**
   * Despite its name, this stores the lazy analytics provider, not a view model factory.
   */
  public static void injectViewModelFactory(
      BaseBottomSheetDialogFragment instance, Lazy<CompositeAnalyticsProvider> analyticsService) {
    instance.analyticsServiceProvider = analyticsService;
  }

  /**
   * The child injector is stored eagerly, while the other three members are Lazy and resolve on
   * first use.
   */
  public static void injectChildInjector(
      BaseBottomSheetDialogFragment instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectPermissionManager(
      BaseBottomSheetDialogFragment instance, Lazy<PermissionManager> permissionManager) {
    instance.permissionManagerProvider = permissionManager;
  }

  public static void injectViewModelProviderFactory(
      BaseBottomSheetDialogFragment instance, Lazy<ViewModelProvider.Factory> viewModelFactory) {
    instance.viewModelFactoryProvider = viewModelFactory;
  }
}

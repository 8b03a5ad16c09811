/*
 * Binds a layout whose root is an AppBarLayout with a Toolbar inside it; bind looks the toolbar up
 * once, and getRoot hands back the app bar.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootAppBar;

  @NonNull
  public final Toolbar toolbar;

  private AppBarToolbarBinding(@NonNull AppBarLayout rootAppBar, @NonNull Toolbar toolbar) {
    this.rootAppBar = rootAppBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootAppBar;
  }

  @NonNull
  public static AppBarToolbarBinding bind(@NonNull View rootView) {
    String missingId;
    int id = app.R.id.toolbar_root;
    Toolbar toolbar = (Toolbar) rootView.findViewById(id);
    // If the toolbar_root view is missing, this fails at once with its resource name in the
    // message, rather than returning a binding with a null field.
    if (toolbar == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires rootView itself to be an AppBarLayout.
    return new AppBarToolbarBinding((AppBarLayout) rootView, toolbar);
  }
}

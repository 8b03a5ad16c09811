/*
 * Declares a binding over one MaterialToolbar with two bindable values, a centered flag and a
 * title, whose setters subclasses implement; the confirmation binding drives its included toolbar
 * through these setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarTitleBinding extends ViewDataBinding {
  @NonNull
  public final MaterialToolbar toolbar;

  @Bindable
  protected Boolean mTitleCentered;

  @Bindable
  protected String mTitle;

  protected ToolbarTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public abstract void setTitleCentered(@Nullable Boolean titleCentered);

  public abstract void setTitle(@Nullable String title);
}

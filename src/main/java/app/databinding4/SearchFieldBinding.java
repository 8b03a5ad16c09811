/*
 * Exposes six views of one layout (an AppCompatEditText, three TextViews, a FrameLayout and an
 * ImageView) and inflates that layout into a binding of this type. inflate passes the parent, the
 * attach flag and DataBindingUtil's default component to inflateWithComponent, which calls
 * ViewDataBinding.inflateInternal and casts the result.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.R;

public abstract class SearchFieldBinding extends ViewDataBinding {
  public final AppCompatEditText input;

  public final TextView hint;

  public final TextView error;

  public final FrameLayout container;

  public final ImageView clearButton;

  public final TextView counter;

  /**
   * Stores the six view references in the order given. The implementing class decides which
   * located view goes into which parameter.
   */
  protected SearchFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText input, TextView hint, TextView error, FrameLayout container,
      ImageView clearButton, TextView counter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.hint = hint;
    this.error = error;
    this.container = container;
    this.clearButton = clearButton;
    this.counter = counter;
  }

  public static SearchFieldBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchFieldBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object _bindingComponent) {
    return (SearchFieldBinding)ViewDataBinding.inflateInternal(inflater, R.layout.b, root, attachToRoot, _bindingComponent);
  }
}

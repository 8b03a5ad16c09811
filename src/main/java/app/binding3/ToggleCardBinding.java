/*
 * Declares the binding class for the toggle card layout. It holds a ConstraintLayout, a
 * FrameLayout, an image and six text views in public final fields. It also has three nullable
 * Boolean flags that subclasses set through abstract setters. Callers obtain it through inflate,
 * whose overloads end in ViewDataBinding.inflateInternal with this layout's binding id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView captionView;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final TextView actionView;

  /**
   * Kept boxed, so each flag can be null when never set. The concrete binding reads a null flag as
   * false.
   */
  @Nullable
  protected Boolean firstFlag;

  @Nullable
  protected Boolean secondFlag;

  @Nullable
  protected Boolean thirdFlag;

  /**
   * constraintRoot is an inner view passed in like the others. It is separate from the binding's
   * root view, which is given as _root.
   */
  protected ToggleCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintRoot, FrameLayout frame, ImageView image, TextView titleView,
      TextView subtitleView, TextView valueView, TextView captionView, TextView footerView,
      TextView actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintRoot = constraintRoot;
    this.frame = frame;
    this.image = image;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
    this.captionView = captionView;
    this.footerView = footerView;
    this.actionView = actionView;
  }

  /**
   * The three setters are independent and may be called in any order. The concrete binding records
   * each change with its own dirty bit.
   */
  public abstract void setFirstFlag(@Nullable Boolean firstFlag);

  public abstract void setSecondFlag(@Nullable Boolean secondFlag);

  public abstract void setThirdFlag(@Nullable Boolean thirdFlag);

  @NonNull
  public static ToggleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds DataBindingUtil's default component and delegates.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToggleCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ToggleCardBinding>inflateInternal(inflater, res.BindingIds.toggle_card, parent, attachToParent, component);
  }
}

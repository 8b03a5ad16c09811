/*
 * Exposes the six views of R.layout.fragment_syberel_result_dialog as public final fields and adds
 * no bindable state of its own. Instances come only from subclasses, which callers reach through
 * the inflate overloads that route into ViewDataBinding.inflateInternal with that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;

/**
 * Base for the syberel_result layout, which has no bindable variables. It only holds view
 * references, and container is the root view.
 */
public abstract class EvdeVanResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView trailingIcon;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final Button actionButton;

  /**
   * Arguments are stored unchanged; _localFieldCount goes to ViewDataBinding and sizes how many
   * observable fields a subclass may watch.
   */
  protected EvdeVanResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText, ImageView leadingIcon, LinearLayout container, ImageView trailingIcon,
      TextView valueText, Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.leadingIcon = leadingIcon;
    this.container = container;
    this.trailingIcon = trailingIcon;
    this.valueText = valueText;
    this.actionButton = actionButton;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil.getDefaultComponent(), so both
   * paths inflate the same layout.
   */
  @NonNull
  public static EvdeVanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EvdeVanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout inflated here is R.layout.fragment_syberel_result_dialog, and the concrete
    // subclass returned is the one the data binding mapper holds for that layout.
    return ViewDataBinding.<EvdeVanResultBinding>inflateInternal(inflater, R.layout.fragment_syberel_result_dialog, root, attachToRoot, component);
  }
}

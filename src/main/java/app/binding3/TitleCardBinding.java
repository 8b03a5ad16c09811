/*
 * Declares the binding class for the title card layout. It holds an icon, a CardView and a
 * nullable title string, whose setter a subclass must provide. inflate takes no parent, so the
 * card is never attached during inflation.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TitleCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final CardView cardView;

  @Nullable
  protected String title;

  protected TitleCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.cardView = cardView;
  }

  /**
   * getTitle only sees values that the implementing setter writes into title.
   */
  public abstract void setTitle(@Nullable String title);

  @NonNull
  public static TitleCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToParent false, so the returned root is not attached to
    // anything during inflation.
    return ViewDataBinding.<TitleCardBinding>inflateInternal(inflater, res.BindingIds.title_card, null, false, component);
  }

  @Nullable
  public String getTitle() {
    return title;
  }
}

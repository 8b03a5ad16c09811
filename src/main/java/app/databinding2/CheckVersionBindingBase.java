/*
 * Abstract data-binding base for the fragment_update layout. It exposes typed references to two
 * buttons, an image and a title text, and declares the CheckVersion variable that a concrete
 * subclass binds through setVersion. Callers get an instance from inflate, which asks the
 * data-binding runtime for whatever binding it maps to that layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartara.domain.entity.configuration.CheckVersion;

import app.R;

public abstract class CheckVersionBindingBase extends ViewDataBinding {
  /**
   * Last value passed to setVersion; null until the first call.
   */
  protected CheckVersion version;

  @NonNull
  public final Button laterButton;

  @NonNull
  public final ImageView updateImage;

  @NonNull
  public final Button updateButton;

  @NonNull
  public final TextView titleText;

  /**
   * laterButton and updateButton share a type, so their argument order decides which view
   * each field points at.
   */
  protected CheckVersionBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button laterButton, ImageView updateImage, Button updateButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.laterButton = laterButton;
    this.updateImage = updateImage;
    this.updateButton = updateButton;
    this.titleText = titleText;
  }

  /**
   * Abstract, so each concrete binding decides how the value reaches the views; the annotation
   * allows null.
   */
  public abstract void setVersion(@Nullable CheckVersion version);

  @NonNull
  public static CheckVersionBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which may itself be null; the four-argument
    // overload accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckVersionBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_update and returns the runtime's binding for it,
    // typed as this class.
    return ViewDataBinding.<CheckVersionBindingBase>inflateInternal(inflater, R.layout.fragment_update, root, attachToRoot, component);
  }
}

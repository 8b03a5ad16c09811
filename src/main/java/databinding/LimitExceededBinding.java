/*
 * Declares the limit-exceeded notice's four views and four variables without saying how they reach
 * the screen. Each variable has a protected field and a getter that returns it; the abstract
 * setters are left to a subclass, here LimitExceededBindingImpl, to store the value and mark it
 * for rebinding. inflate loads the limit_exceeded layout through ViewDataBinding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.R;

/**
 * Binding for the limit_exceeded layout: an image, a title, a content text and the positive
 * button, filled from the four variables.
 */
public abstract class LimitExceededBinding extends ViewDataBinding {

  public final ImageView imageView;
  public final TextView titleText;
  public final TextView contentText;
  public final MaterialButton positiveButton;

  /**
   * Last value passed to setImgRes, a drawable resource id; null until set.
   */
  protected Integer mImgRes;
  protected String mTitle;
  protected String mContent;
  protected String mPositiveBtnLabel;

  /**
   * _localFieldCount is the number of observed fields; LimitExceededBindingImpl passes 0.
   */
  protected LimitExceededBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView titleText, TextView contentText, MaterialButton positiveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleText = titleText;
    this.contentText = contentText;
    this.positiveButton = positiveButton;
  }

  public abstract void setImgRes(@Nullable Integer imgRes);

  @Nullable
  public Integer getImgRes() {
    return mImgRes;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  public abstract void setPositiveBtnLabel(@Nullable String positiveBtnLabel);

  @Nullable
  public String getPositiveBtnLabel() {
    return mPositiveBtnLabel;
  }

  @NonNull
  public static LimitExceededBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the two parent-taking overloads exist here; there is no bind or parentless inflate for
    // this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LimitExceededBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LimitExceededBinding>inflateInternal(inflater, R.layout.limit_exceeded,
        root, attachToRoot, component);
  }
}

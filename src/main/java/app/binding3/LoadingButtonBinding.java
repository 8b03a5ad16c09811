/*
 * Declares the binding class for a layout with a MaterialTextView message, a
 * ContentLoadingProgressBar and a close ImageButton. A subclass hands all three in through the
 * protected constructor, and they are kept in public final fields; there is no inflate method
 * here.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class LoadingButtonBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView messageText;

  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final ImageButton closeButton;

  protected LoadingButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView messageText, ContentLoadingProgressBar progress, ImageButton closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.progress = progress;
    this.closeButton = closeButton;
  }
}

/*
 * An abstract data-binding base for fragment_create_card_enter_email. It holds nine views, among
 * them a ValidatedInputField for the e-mail, a progress bar and an error text, and two nullable
 * variables, valid and title. The subclass implements setIsValid and setTitle to store them.
 * inflate creates the tree and bind wraps one already inflated, both through the default binding
 * component and a cast to this base type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartara.presentation.ui.customview.custom_inputfield.ValidatedInputField;

import app.R;

/**
 * Base of FragmentCreateCardEnterEmailBinding (layout fragment_create_card_enter_email): the views
 * its subclass hands in, in the order of its constructor, with the title and the validity of the
 * e-mail it binds.
 */
public abstract class FooterBinding extends ViewDataBinding {
  public final LinearLayout contentLayout;

  public final FrameLayout footer;

  public final Button secondaryButton;

  public final ImageView headerImage;

  public final Button cancelButton;

  public final ValidatedInputField emailInput;

  public final TextView subtitle;

  public final ProgressBar progressBar;

  public final TextView errorText;

  /**
   * Written by setIsValid, whose name differs from the field; null until then.
   */
  protected Boolean valid;

  /**
   * Null until setTitle is called.
   */
  protected String title;

  /**
   * The nine views arrive in the same order as the field declarations and are stored without null
   * checks.
   */
  protected FooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, FrameLayout footer, Button secondaryButton, ImageView headerImage,
      Button cancelButton, ValidatedInputField emailInput, TextView subtitle,
      ProgressBar progressBar, TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.footer = footer;
    this.secondaryButton = secondaryButton;
    this.headerImage = headerImage;
    this.cancelButton = cancelButton;
    this.emailInput = emailInput;
    this.subtitle = subtitle;
    this.progressBar = progressBar;
    this.errorText = errorText;
  }

  /**
   * Accepts null, so valid can be cleared again after being set.
   */
  public abstract void setIsValid(@Nullable Boolean valid);

  public abstract void setTitle(@Nullable String title);

  public static FooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FooterBinding>inflateInternal(inflater, R.layout.fragment_create_card_enter_email, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FooterBinding bind(View view) {
    // The cast succeeds only when the view was bound from this layout to a subclass of this type.
    return (FooterBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_create_card_enter_email);
  }
}

package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.imageview.ShapeableImageView;

import app.R;

/**
 * Has no bindable variables. The layout is reached only through its view fields and the included
 * indicator binding.
 */
public abstract class UnsupportedLocationBinding extends ViewDataBinding {
  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public final CircularRevealLinearLayout topPanel;

  public final CircularRevealLinearLayout bottomPanel;

  public final ShapeableImageView avatar;

  public final TextView titleText;

  public final TextView bodyText;

  public final GartaraNewDialogIndicatorBinding dialogIndicator;

  /**
   * The two buttons share a type, as do the two panels and the two TextViews, so argument order
   * alone keeps them apart.
   */
  protected UnsupportedLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton primaryButton, MaterialButton secondaryButton,
      CircularRevealLinearLayout topPanel, CircularRevealLinearLayout bottomPanel,
      ShapeableImageView avatar, TextView titleText, TextView bodyText,
      GartaraNewDialogIndicatorBinding dialogIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.topPanel = topPanel;
    this.bottomPanel = bottomPanel;
    this.avatar = avatar;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.dialogIndicator = dialogIndicator;
  }

  /**
   * Delegates with the default binding component.
   */
  @NonNull
  public static UnsupportedLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload for callers that pass their own component.
   */
  @NonNull
  @Deprecated
  public static UnsupportedLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UnsupportedLocationBinding>inflateInternal(inflater, app.R.layout.fragment_unsupported_location, root, attachToRoot, component);
  }

  // The ride screen (unsupported location) reads the views as icon, foreground and background
  // titles, the destination field and the sheet's back arrow.

  /** The illustration (avatar). */
  public ShapeableImageView getIcon() {
    return avatar;
  }

  /** The title in front (titleText). */
  public TextView getForeground() {
    return titleText;
  }

  /** The title behind (bodyText). */
  public TextView getBackGround() {
    return bodyText;
  }

  /** The destination field, a tap on it goes back (secondaryButton). */
  public MaterialButton getDestination() {
    return secondaryButton;
  }

  /** The sheet's header, whose indicator is its back arrow. */
  public BottomSheet getBottomSheet() {
    return new BottomSheet(dialogIndicator.getRoot());
  }

  // The send screen (out of delivery area) reads them as back and close buttons and a footer
  // button.

  /** Back (the indicator on top). */
  public View getBackButton() {
    return dialogIndicator.getRoot();
  }

  /** Close (the top panel). */
  public View getCloseButton() {
    return topPanel;
  }

  /** The footer (bottom panel) with its button (primaryButton). */
  public Footer getFooter() {
    return new Footer(primaryButton);
  }

  /** The sheet header's views. */
  public static final class BottomSheet {
    public final View bottomSheetBack;

    BottomSheet(View bottomSheetBack) {
      this.bottomSheetBack = bottomSheetBack;
    }
  }

  /** The footer's views. */
  public static final class Footer {
    public final MaterialButton button;

    Footer(MaterialButton button) {
      this.button = button;
    }
  }
}

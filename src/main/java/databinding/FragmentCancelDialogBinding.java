/*
 * Wraps an inflated cancel-dialog layout so a caller holds its root and three child views as
 * fields. Both inflate overloads end in bind, which casts the root to LinearLayout and looks up
 * each child by id once; the binding keeps no other state.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.R;

/**
 * View binding for fragment_cancel_dialog: the close icon, the stay button and the leave button.
 */
public final class FragmentCancelDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final Button secondaryButton;

  private FragmentCancelDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage, @NonNull Button actionButton, @NonNull Button secondaryButton) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.actionButton = actionButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancelDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added afterwards only when asked;
    // passing true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_cancel_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancelDialogBinding bind(@NonNull View view) {
    // A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout rootView = (LinearLayout) view;
    // An id absent from the layout makes findViewById return null, and that null is stored as is;
    // no presence check is made here, unlike HomeBinding.bind.
    ImageView iconImage = rootView.findViewById(R.id.icon_image);
    Button actionButton = rootView.findViewById(R.id.action_button);
    Button secondaryButton = rootView.findViewById(R.id.secondary_button);
    return new FragmentCancelDialogBinding(rootView, iconImage, actionButton, secondaryButton);
  }
}

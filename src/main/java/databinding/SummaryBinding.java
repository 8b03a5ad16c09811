/*
 * Holds the views of a not enough balance summary layout, whose root must be a LinearLayout.
 * inflate builds the layout, attaching it to the parent only on request, and passes the root to
 * bind. bind casts the root and looks up the icon, three texts and the button by id. The lookups
 * are not checked, so a view absent from the layout is stored as null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.R;

/**
 * View binding for not_enough_balance_summary: the close icon, the notice texts and its action button.
 */
public final class SummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button button;

  private SummaryBinding(@NonNull LinearLayout rootView, @NonNull ImageView leftIcon, @NonNull TextView amountText, @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull Button button) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.amountText = amountText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes have no container to be resolved against,
    // so the caller sets its layout params when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.not_enough_balance_summary, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryBinding bind(@NonNull View view) {
    // The cast throws ClassCastException for any view that is not a LinearLayout, so bind accepts
    // only this layout's root.
    LinearLayout rootView = (LinearLayout) view;
    ImageView leftIcon = rootView.findViewById(R.id.left_icon);
    TextView amountText = rootView.findViewById(R.id.amount_text);
    TextView subtitleText = rootView.findViewById(R.id.subtitle_text);
    TextView titleText = rootView.findViewById(R.id.title_text);
    Button button = rootView.findViewById(R.id.button);
    return new SummaryBinding(rootView, leftIcon, amountText, subtitleText, titleText, button);
  }
}

/*
 * Holds the four views of the labelled text field layout under a LinearLayout root: the label, the
 * EditText, the error text and the information text. inflate creates the layout without attaching
 * it, adds it to the parent if asked, then hands it to bind. bind finds each view by id and throws
 * naming the first one that is absent.
 */
package com.gartara.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.gartara.auth.R;

/**
 * View binding for view_gartara_edit_text: the label, the text field, and the error and information lines under it.
 */
public final class ViewGartaraEditTextBinding implements ViewBinding {
  /**
   * Returned by getRoot; the other fields are views inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvInformation;

  @NonNull
  public final TextView tvLabel;

  private ViewGartaraEditTextBinding(@NonNull LinearLayout rootView, @NonNull EditText editText, @NonNull TextView tvError, @NonNull TextView tvInformation, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.editText = editText;
    this.tvError = tvError;
    this.tvInformation = tvInformation;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGartaraEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGartaraEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the returned view the layout's root rather than the parent; the parent
    // still provides layout params.
    View root = inflater.inflate(R.layout.view_gartara_edit_text, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGartaraEditTextBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its id.
    int id;
    // Checks run in the order editText, tvError, tvInformation, tvLabel. id keeps the last one
    // tried, so the error names the first absent view.
    missingId: {
      id = R.id.editText;
      EditText editText = (EditText) rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = (TextView) rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvInformation;
      TextView tvInformation = (TextView) rootView.findViewById(id);
      if (tvInformation == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = (TextView) rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ViewGartaraEditTextBinding((LinearLayout) rootView, editText, tvError, tvInformation, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Any absent view fails the whole bind; no partly filled holder is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

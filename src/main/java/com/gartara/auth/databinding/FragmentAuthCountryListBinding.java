/*
 * Holds direct references to the views of the country-list screen, found once by id so callers
 * avoid repeated lookups. inflate builds the layout and hands it to bind. bind checks that the
 * filter field, the country list, the toolbar and the filter container all exist, and otherwise
 * throws naming the first one missing. The root view must be a ConstraintLayout for the cast in
 * bind to succeed.
 */
package com.gartara.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.gartara.auth.R;
import com.gartara.auth.presentation.core.FocusAwareLayout;

public final class FragmentAuthCountryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etFilter;

  @NonNull
  public final RecyclerView rvCountries;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final FocusAwareLayout vgFilter;

  private FragmentAuthCountryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etFilter, @NonNull RecyclerView rvCountries, @NonNull MaterialToolbar toolbar,
      @NonNull FocusAwareLayout vgFilter) {
    this.rootView = rootView;
    this.etFilter = etFilter;
    this.rvCountries = rvCountries;
    this.toolbar = toolbar;
    this.vgFilter = vgFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthCountryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthCountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout parameters. Attachment is done by hand
    // below, so the inflater returns the root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_auth_country_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthCountryListBinding bind(@NonNull View rootView) {
    // Keeps the id currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block. The method returns only when all four
    // views are found.
    missingId: {
      id = R.id.etFilter;
      EditText etFilter = rootView.findViewById(id);
      if (etFilter == null) {
        break missingId;
      }

      id = R.id.rvCountries;
      RecyclerView rvCountries = rootView.findViewById(id);
      if (rvCountries == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vgFilter;
      FocusAwareLayout vgFilter = rootView.findViewById(id);
      if (vgFilter == null) {
        break missingId;
      }

      return new FragmentAuthCountryListBinding((ConstraintLayout) rootView, etFilter, rvCountries,
          toolbar, vgFilter);
    }
    // Example: if rvCountries is absent, the message carries its full resource name in the form
    // package:id/rvCountries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

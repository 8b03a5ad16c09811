/*
 * Gives typed access to the areas dialog layout. inflate creates the view tree and passes its root
 * to bind, which looks up the icon and the list by id and keeps them in final fields. Callers that
 * already hold the inflated view can call bind directly.
 */
package com.gartara.bills_payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.R;

/**
 * View binding for fragment_areas_dialog: the close icon and the list of areas.
 */
public final class FragmentAreasDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentAreasDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyIcon, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyIcon = emptyIcon;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAreasDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAreasDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that fit it, but attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_areas_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAreasDialogBinding bind(@NonNull View view) {
    // The root must be a LinearLayout; any other view type makes this cast throw.
    LinearLayout rootView = (LinearLayout) view;
    ImageView emptyIcon = rootView.findViewById(R.id.empty_icon);
    RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
    return new FragmentAreasDialogBinding(rootView, emptyIcon, recyclerView);
  }
}

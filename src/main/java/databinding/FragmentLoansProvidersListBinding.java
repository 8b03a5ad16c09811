/*
 * Gives typed access to the loan providers list screen: a ConstraintLayout root containing a
 * toolbar binding, a SwipeRefreshLayout, an inner ConstraintLayout, header and empty texts, a
 * RecyclerView and a ProgressBar. inflate loads the layout and passes it to bind, which resolves
 * each child by id once and stores it in a final field. The binding sets no listeners and holds no
 * data.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import app.R;
import app.databinding3.ItemToolbarBinding;

/**
 * View binding for fragment_loans_providers_list: the toolbar, the pull-to-refresh list of loan providers with its header, the empty text and the progress bar.
 */
public final class FragmentLoansProvidersListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemToolbarBinding toolbar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * A second ConstraintLayout found by the id rootLayout; it is a child view, not the binding's
   * root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentLoansProvidersListBinding(@NonNull ConstraintLayout rootView, @NonNull ItemToolbarBinding toolbar, @NonNull SwipeRefreshLayout refreshLayout, @NonNull ConstraintLayout rootLayout, @NonNull TextView emptyText, @NonNull TextView headerText, @NonNull RecyclerView recyclerView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.refreshLayout = refreshLayout;
    this.rootLayout = rootLayout;
    this.emptyText = emptyText;
    this.headerText = headerText;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoansProvidersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoansProvidersListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards only on request; true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_loans_providers_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoansProvidersListBinding bind(@NonNull View view) {
    // The layout's top view must be a ConstraintLayout, otherwise the cast throws
    // ClassCastException.
    ConstraintLayout rootView = (ConstraintLayout) view;
    ItemToolbarBinding toolbar = ItemToolbarBinding.inflate(rootView.findViewById(R.id.toolbar));
    // Ids here mix two styles, refresh_layout and toolbar beside camelCase rootLayout, emptyText
    // and the rest; each lookup must use the exact id written in the layout file.
    SwipeRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
    ConstraintLayout rootLayout = rootView.findViewById(R.id.rootLayout);
    TextView emptyText = rootView.findViewById(R.id.emptyText);
    TextView headerText = rootView.findViewById(R.id.headerText);
    RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
    ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
    return new FragmentLoansProvidersListBinding(rootView, toolbar, refreshLayout, rootLayout, emptyText, headerText, recyclerView, progressBar);
  }
}

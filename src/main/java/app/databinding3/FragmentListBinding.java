package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.R;

/**
 * Abstract binding for the list fragment; toolbar is the nested binding of the included layout.
 */
public abstract class FragmentListBinding extends ViewDataBinding {

	// views
	public final ConstraintLayout rootLayout;

	public final TextView emptyText;

	public final ProgressBar progressBar;

	public final RecyclerView recyclerView;

	public final TextView headerText;

	public final SwipeRefreshLayout refreshLayout;

	/**
	 * Nested binding owned by this one; its rebinds run from the parent's executeBindings.
	 */
	public final ItemToolbarBinding toolbar;

	protected FragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, TextView emptyText, ProgressBar progressBar, RecyclerView recyclerView, TextView headerText, SwipeRefreshLayout refreshLayout, ItemToolbarBinding toolbar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
		this.emptyText = emptyText;
		this.progressBar = progressBar;
		this.recyclerView = recyclerView;
		this.headerText = headerText;
		this.refreshLayout = refreshLayout;
		this.toolbar = toolbar;
	}

	/**
	 * Inflates the ViewDataBinding associated with the layout.
	 *
	 * @param inflater to use to inflate current View
	 * @return the inflated binding
	 */
	public static FragmentListBinding inflate(LayoutInflater inflater) {
		// Inflates with a null parent and no attach, so the caller must add the root view itself.
		return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates the ViewDataBinding associated with the layout.
	 *
	 * @param inflater  to use to inflate current View
	 * @param component used to inject required dependencies
	 * @return the inflated binding
	 */
	@Deprecated
	public static FragmentListBinding inflateWithComponent(LayoutInflater inflater, Object component) {
		// Passing a null parent means root layout params from the XML are not resolved against any
		// container.
		return (FragmentListBinding) ViewDataBinding.inflateInternal(inflater, app.R.layout.fragment_loans_providers_list, null, false, component);
	}
}

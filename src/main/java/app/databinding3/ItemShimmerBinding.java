package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;

/**
 * Abstract binding for the shimmer placeholder item; it has no variables, only view references.
 */
public abstract class ItemShimmerBinding extends ViewDataBinding {

	// views
	public final ImageView imageView;

	public final LinearLayout container;

	public final TextView labelView;

	protected ItemShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, LinearLayout container, TextView labelView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.imageView = imageView;
		this.container = container;
		this.labelView = labelView;
	}

	/**
	 * Inflates the ViewDataBinding associated with the layout.
	 *
	 * @param inflater to use to inflate current View
	 * @return the inflated binding
	 */
	public static ItemShimmerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Uses the default component, the same as calling inflateWithComponent with
		// DataBindingUtil.getDefaultComponent().
		return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates the ViewDataBinding associated with the layout.
	 *
	 * @param inflater  to use to inflate current View
	 * @param component used to inject required dependencies
	 * @return the inflated binding
	 */
	@Deprecated
	public static ItemShimmerBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
		// The cast relies on app.R.layout.view_holder_merchant_loading producing an ItemShimmerBinding.
		return (ItemShimmerBinding) ViewDataBinding.inflateInternal(inflater, app.R.layout.view_holder_merchant_loading, parent, attachToParent, component);
	}
}

package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import app.R;

/**
 * Abstract binding for the card item layout; the views are fixed at construction, and the subclass
 * records each setter as a dirty bit before rebinding.
 */
public abstract class ItemCardBinding extends ViewDataBinding {

	// variables
	protected String imageUrl;
	protected String title;

	// views
	public final ShapeableImageView imageView;

	public final MaterialCardView cardView;

	public final TextView titleView;

	protected ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeableImageView imageView, MaterialCardView cardView, TextView titleView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.imageView = imageView;
		this.cardView = cardView;
		this.titleView = titleView;
	}

	/**
	 * Inflates the ViewDataBinding associated with the layout.
	 *
	 * @param inflater to use to inflate current View
	 * @return the inflated binding
	 */
	public static ItemCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Uses the process-wide default component, so this is the same as passing
		// DataBindingUtil.getDefaultComponent() explicitly.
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
	public static ItemCardBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
		// The cast holds only while app.R.layout.view_holder_merchant is bound to an ItemCardBinding subclass.
		return (ItemCardBinding) ViewDataBinding.inflateInternal(inflater, app.R.layout.view_holder_merchant, parent, attachToParent, component);
	}

	public abstract void setImageUrl(String val);

	public abstract void setTitle(String val);
}

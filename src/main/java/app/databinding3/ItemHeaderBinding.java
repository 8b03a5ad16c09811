package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract binding for the header item; it exposes only a title variable.
 */
public abstract class ItemHeaderBinding extends ViewDataBinding {

	// variables
	protected String title;
	protected String currency;

	// views
	public final CardView cardView;

	public final ImageView iconView;

	public final MaterialTextView primaryText;

	public final MaterialTextView secondaryText;

	protected ItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, ImageView iconView, MaterialTextView primaryText, MaterialTextView secondaryText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.cardView = cardView;
		this.iconView = iconView;
		this.primaryText = primaryText;
		this.secondaryText = secondaryText;
	}

	/**
	 * The implementation shows this on secondaryText.
	 */
	public abstract void setTitle(String val);

	/**
	 * The wallet currency that fragment_payments_options hands to its included pay option; kept for
	 * the row, no view of this layout binds it.
	 */
	public void setCurrency(String currency) {
		this.currency = currency;
	}
}

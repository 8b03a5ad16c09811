/*
 * Declares the loan details screen's views, with title and item held as protected fields. Unlike
 * the other base classes here, it has no inflate or bind helpers, so instances come only from a
 * subclass. That subclass passes every view through the constructor and implements setTitle and
 * setItem.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.bills.model.LoanDetailsDataHolder;

/**
 * Base of ActivityDetailBindingImpl (layout fragment_loan_details): the views its subclass hands
 * in, in the order of its constructor, and the two variables it binds (the logo URL as title, the
 * loan details as item).
 */
public abstract class ActivityDetailBinding extends ViewDataBinding {
	public final TextView label11;
	public final TextView label12;
	public final TextView label1;
	public final TextView billerNameText;
	public final CardView card;
	public final TextView label17;
	public final TextView label18;
	public final TextView dateTimeText;
	public final TextView label13;
	public final TextView descriptionText;
	public final TextView label19;
	public final TextView flexiPayRefText;
	public final ImageView imageView;
	public final TextView label7;
	public final TextView nameText;
	public final TextView label3;
	public final TextView phoneNumberText;
	public final TextView label5;
	public final TextView referenceText;
	/**
	 * Holds the binding of an included layout, so the toolbar's views are reached through it
	 * rather than as plain views here.
	 */
	public final ItemToolbarBinding toolbar;
	public final TextView label15;
	public final TextView label16;
	public final TextView idText;

	/**
	 * Both fields start as null in Java. Because they are protected, subclasses and this package
	 * can reach them directly.
	 */
	protected String title;
	protected LoanDetailsDataHolder item;

	/**
	 * Every parameter except card, imageView and toolbar is a TextView, so the compiler cannot
	 * catch two of them passed in the wrong order. The assignments below follow the parameter
	 * order.
	 */
	protected ActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView label11, TextView label12, TextView label1, TextView billerNameText, CardView card, TextView label17, TextView label18, TextView dateTimeText, TextView label13, TextView descriptionText, TextView label19, TextView flexiPayRefText, ImageView imageView, TextView label7, TextView nameText, TextView label3, TextView phoneNumberText, TextView label5, TextView referenceText, ItemToolbarBinding toolbar, TextView label15, TextView label16, TextView idText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.label11 = label11;
		this.label12 = label12;
		this.label1 = label1;
		this.billerNameText = billerNameText;
		this.card = card;
		this.label17 = label17;
		this.label18 = label18;
		this.dateTimeText = dateTimeText;
		this.label13 = label13;
		this.descriptionText = descriptionText;
		this.label19 = label19;
		this.flexiPayRefText = flexiPayRefText;
		this.imageView = imageView;
		this.label7 = label7;
		this.nameText = nameText;
		this.label3 = label3;
		this.phoneNumberText = phoneNumberText;
		this.label5 = label5;
		this.referenceText = referenceText;
		this.toolbar = toolbar;
		this.label15 = label15;
		this.label16 = label16;
		this.idText = idText;
	}

	/**
	 * Abstract; the subclass decides how the title reaches the views.
	 */
	public abstract void setTitle(String title);

	/**
	 * Abstract; the subclass applies the loan details holder to the views.
	 */
	public abstract void setItem(LoanDetailsDataHolder item);
}

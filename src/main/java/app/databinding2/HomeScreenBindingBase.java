/*
 * Declares the shared view fields of a data binding and the static helpers that inflate it. The
 * constructor stores eleven views handed in by a subclass. The inflate methods go through
 * ViewDataBinding.inflateInternal with the fragment_sos_failed layout and cast whatever binding
 * that layout produces to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.br.ResourceIds;

public abstract class HomeScreenBindingBase extends ViewDataBinding {
	
	/**
	 * Every view field is final and set only by the constructor, so a binding always refers to the
	 * views it was built with.
	 */
	public final TextView titleView;
	public final ConstraintLayout contentLayout;
	public final ImageView leadingIcon;
	public final TextView captionView;
	public final ImageView startIcon;
	public final ImageView endIcon;
	public final ImageView actionIcon;
	public final TextView actionView;
	public final ConstraintLayout footerLayout;
	public final ImageView badgeIcon;
	public final TextView badgeView;
	
	/**
	 * Parameters fill fields by position, and some parameter names differ from the field they
	 * fill; for example, textViewTitle fills captionView. The third argument goes to
	 * ViewDataBinding as its count of observed fields.
	 */
	protected HomeScreenBindingBase(Object component, View view, int intInt, TextView textViewTitleTextview, ConstraintLayout constraintLayoutContentLayout, ImageView imageViewLeadingIconLeadingIcon, TextView textViewTitle, ImageView imageViewStartIconStartIcon, ImageView imageViewEndIconEndIcon, ImageView imageViewStartActionIconEndIcon, TextView textViewEndActionIconTextview, ConstraintLayout constraintLayoutFooterMainLayout, ImageView imageViewBadgeIconBadgeIcon, TextView textViewBadgeTextBadgeText) {
		super(component, view, intInt);
		this.titleView = textViewTitleTextview;
		this.contentLayout = constraintLayoutContentLayout;
		this.leadingIcon = imageViewLeadingIconLeadingIcon;
		this.captionView = textViewTitle;
		this.startIcon = imageViewStartIconStartIcon;
		this.endIcon = imageViewEndIconEndIcon;
		this.actionIcon = imageViewStartActionIconEndIcon;
		this.actionView = textViewEndActionIconTextview;
		this.footerLayout = constraintLayoutFooterMainLayout;
		this.badgeIcon = imageViewBadgeIconBadgeIcon;
		this.badgeView = textViewBadgeTextBadgeText;
	}
	
	public static HomeScreenBindingBase inflate(LayoutInflater layoutInflater, ViewGroup viewGroupParent, boolean attachToParent) {
		// Passes whatever default component DataBindingUtil currently holds.
		return inflate(layoutInflater, viewGroupParent, attachToParent, DataBindingUtil.getDefaultComponent());
	}
	
	@Deprecated
	public static HomeScreenBindingBase inflate(LayoutInflater layoutInflater, ViewGroup viewGroupParent, boolean attachToParent, Object component) {
		// The cast assumes the binding created for fragment_sos_failed extends this class; if it
		// does not, ClassCastException is thrown.
		return (HomeScreenBindingBase)ViewDataBinding.inflateInternal(layoutInflater, app.R.layout.fragment_sos_failed, viewGroupParent, attachToParent, component);
	}
	
}

/*
 * Declares the typed handles for the fragment_select_bundle layout: a balance card, a navigation
 * icon and title, two lists, a header group and a balance view. It also declares one bindable
 * variable, the selected provider, which is set through an abstract setter that a concrete
 * subclass implements. The static inflate and bind methods pass the layout id to the data binding
 * library, which builds the concrete binding.
 */
package com.gartara.buydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.gartara.android_core_ui.presentation.views.BalanceView;
import com.gartara.buydata.R;
import com.gartara.buydata.presentation.selectbundle.entity.DataProviderUI;

/**
 * The view fields are final and are assigned only in the constructor from the mapped view tree.
 */
public abstract class FragmentSelectBundleBinding extends ViewDataBinding {
  public final MaterialCardView balanceContainer;

  public final ImageView ivNavigationIcon;

  public final RecyclerView rvBundles;

  public final RecyclerView rvProviders;

  public final TextView tvNavigationTitle;

  public final TextView tvSelectProviderTitle;

  public final ConstraintLayout vgHeader;

  public final BalanceView viewUserBalance;

  /**
   * Holds the last value given to setSelectedProvider; it stays null until set.
   */
  protected DataProviderUI mSelectedProvider;

  /**
   * The subclass passes the views in this parameter order. _localFieldCount is how many observed
   * child slots it tracks.
   */
  protected FragmentSelectBundleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView balanceContainer, ImageView ivNavigationIcon, RecyclerView rvBundles,
      RecyclerView rvProviders, TextView tvNavigationTitle, TextView tvSelectProviderTitle,
      ConstraintLayout vgHeader, BalanceView viewUserBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceContainer = balanceContainer;
    this.ivNavigationIcon = ivNavigationIcon;
    this.rvBundles = rvBundles;
    this.rvProviders = rvProviders;
    this.tvNavigationTitle = tvNavigationTitle;
    this.tvSelectProviderTitle = tvSelectProviderTitle;
    this.vgHeader = vgHeader;
    this.viewUserBalance = viewUserBalance;
  }

  /**
   * Implementations store the value in mSelectedProvider and schedule a rebind, which is why the
   * getter can read the field directly.
   */
  public abstract void setSelectedProvider(DataProviderUI SelectedProvider);

  public DataProviderUI getSelectedProvider() {
    return mSelectedProvider;
  }

  /**
   * Uses the default component. attachToRoot decides whether the inflated root joins the given
   * parent.
   */
  public static FragmentSelectBundleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectBundleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentSelectBundleBinding>inflateInternal(inflater, R.layout.fragment_select_bundle, root, attachToRoot, component);
  }

  public static FragmentSelectBundleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectBundleBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view.
    return ViewDataBinding.<FragmentSelectBundleBinding>inflateInternal(inflater, R.layout.fragment_select_bundle, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static FragmentSelectBundleBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectBundleBinding bind(View view, Object component) {
    // The cast depends on the view having been inflated from fragment_select_bundle.
    return (FragmentSelectBundleBinding)bind(component, view, R.layout.fragment_select_bundle);
  }
}

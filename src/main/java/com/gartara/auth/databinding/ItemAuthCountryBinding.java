/*
 * Binds one country row of the item_auth_country layout: a flag image, code and name texts, and a
 * bindable CountryUI source. The inflate and bind methods resolve through ViewDataBinding with
 * that layout id. The source setter is left abstract for a subclass, and the getter reads the
 * stored field.
 */
package com.gartara.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.gartara.auth.R;
import com.gartara.auth.presentation.login.countrypicker.CountryUI;

@SuppressWarnings("unused")
public abstract class ItemAuthCountryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivFlag;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvName;

    /**
     * Starts null, so getSource returns null until a source has been set.
     */
    @Bindable
    protected CountryUI mSource;

    protected ItemAuthCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivFlag, TextView tvCode, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFlag = ivFlag;
        this.tvCode = tvCode;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemAuthCountryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the row to root; false only borrows root's layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAuthCountryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAuthCountryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return (ItemAuthCountryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_auth_country,
                root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemAuthCountryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates detached, with no parent.
        return (ItemAuthCountryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_auth_country,
                null, false, bindingComponent);
    }

    @NonNull
    public static ItemAuthCountryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAuthCountryBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Binds an existing row view; the cast expects item_auth_country as its layout.
        return (ItemAuthCountryBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_auth_country);
    }

    /**
     * A subclass implements this, and it accepts null.
     */
    public abstract void setSource(@Nullable CountryUI source);

    @Nullable
    public CountryUI getSource() {
        return mSource;
    }
}

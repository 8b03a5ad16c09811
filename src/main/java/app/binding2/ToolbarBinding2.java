/*
 * Abstract data binding for the fragment_wallet_to_mobile_money_result layout. It exposes the
 * action button, title, icon, message and toolbar as public final views and keeps the ResultItem a
 * subclass binds into them. The static inflate methods delegate creation to the data binding
 * runtime. setItem is left abstract so the subclass can record the change and request a rebind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;
import app.result.ResultItem;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarBinding2 extends ViewDataBinding {

    /**
     * Last item passed to setItem, read by the subclass's executeBindings; it may be null.
     */
    protected ResultItem mItem;
    public final Button actionButton;
    public final TextView titleView;
    public final ImageView iconView;
    public final TextView messageView;
    public final MaterialToolbar toolbar;

    protected ToolbarBinding2(Object parent, View root, int localFieldCount
        , Button actionButton
        , TextView titleView
        , ImageView iconView
        , TextView messageView
        , MaterialToolbar toolbar
        ) {
        super(parent, root, localFieldCount);
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.iconView = iconView;
        this.messageView = messageView;
        this.toolbar = toolbar;
    }

    public static ToolbarBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // Falls back to the default DataBindingComponent, which is null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolbarBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent, Object component) {
        // The result is whatever binding the mapper creates for the wallet-to-mobile-money result
        // layout (ResultBinding), cast to this base. It fails if that binding is of another type.
        return (ToolbarBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wallet_to_mobile_money_result, parent, attachToParent, component);
    }

    /**
     * ResultBinding's version stores the item in mItem, sets its dirty bit and requests a rebind.
     */
    public abstract void setItem(ResultItem item);
}

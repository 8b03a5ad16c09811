/*
 * Declares the view holder for the view_holder_recent_bill layout: two icons, a container, date
 * and amount texts, and a RecentBill item that subclasses bind through the abstract setItem. Both
 * inflate methods pass the parent and the attach flag through to inflateInternal, so the caller
 * decides whether the inflated view is attached right away.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import customer.RecentBill;
import app.R;

public abstract class DateItemBinding extends ViewDataBinding {

    // variables
    protected RecentBill item;

    // bindings
    public final ImageView leftIcon;
    public final TextView dateText;
    public final ConstraintLayout container;
    public final ImageView rightIcon;
    public final TextView amountText;

    /**
     * The view arguments come in a different order from the field declarations, so a subclass must
     * pass them in exactly this parameter order.
     */
    protected DateItemBinding(Object dataBindingComponent, View root, int localFieldCount, ImageView leftIcon, ImageView rightIcon, ConstraintLayout container, TextView dateText, TextView amountText) {
        super(dataBindingComponent, root, localFieldCount);

        // initialize bindings
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.container = container;
        this.dateText = dateText;
        this.amountText = amountText;
    }

    public static DateItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DateItemBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DateItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object dataBindingComponent) {
        // When attachToRoot is true, root must be non-null, as LayoutInflater requires for
        // attaching.
        return ViewDataBinding.<DateItemBinding>inflateInternal(inflater, R.layout.view_holder_recent_bill, root, attachToRoot, dataBindingComponent);
    }

    // bindables
    public abstract void setItem(@Nullable RecentBill item);
}

/*
 * Gives typed access to the failed-dialog layout's icon, content layout, action button and two
 * text views. The static inflate methods inflate mobile_money_deposit_failed_dialog, optionally
 * into a parent, and return the concrete binding. That binding passes the located views to the
 * protected constructor, and no binding variables are declared.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;

public abstract class RowItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    /**
     * Each view is stored once as a final field after the base constructor. localFieldCount is
     * forwarded unchanged.
     */
    protected RowItemBinding(
            @Nullable Object dataBindingComponent,
            @NonNull View root,
            int localFieldCount,
            @NonNull android.widget.ImageView iconImage,
            @NonNull android.widget.LinearLayout contentLayout,
            @NonNull android.widget.Button actionButton,
            @NonNull android.widget.TextView titleText,
            @NonNull android.widget.TextView subtitleText
    ) {
        super(dataBindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static RowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root. When it is false, a
        // non-null root only supplies layout parameters. The cast relies on the layout being bound
        // to this class.
        return (RowItemBinding)inflateInternal(inflater, app.R.layout.mobile_money_deposit_failed_dialog, root, attachToRoot, component);
    }
}

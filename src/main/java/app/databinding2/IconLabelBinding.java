/*
 * Declares title, icon and subtitle views plus two bindable values, a title string and an icon
 * resource id. Both setters are left abstract for a concrete binding to implement.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView subtitleView;

    /**
     * Protected and nullable, so implementing bindings can read and write these directly and must
     * allow null.
     */
    @Nullable
    protected String title;
    @Nullable
    protected Integer iconRes;

    protected IconLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , ImageView iconView
        , TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }

    /**
     * No rule from variable to view is fixed here; how a title or icon reaches the views is up to
     * the implementing binding.
     */
    public abstract void setTitle(@Nullable String Title);

    public abstract void setIconRes(@Nullable Integer IconRes);

}

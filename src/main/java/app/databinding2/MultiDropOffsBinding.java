/*
 * Abstract base for a drop-off list binding. It exposes add and remove buttons, title and subtitle
 * text, an icon and a SendMultiDropOffsCard, and holds two variables: an address string and an
 * expanded flag. Subclasses implement the two abstract setters. The static inflate methods inflate
 * fragment_send_display_locations and cast the result to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;

import com.gartara.presentation.ui.customview.ride_flow.SendMultiDropOffsCard;

public abstract class MultiDropOffsBinding extends ViewDataBinding {

    public final Button removeButton;
    public final TextView subtitleText;
    @NonNull
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final Button addButton;
    public final ImageView iconView;
    public final SendMultiDropOffsCard dropOffsCard;

    /**
     * Both variables are only read by subclasses, since no getter is declared here.
     */
    protected String addressText;
    /**
     * A boxed Boolean, so besides true and false it is null when never set.
     */
    protected Boolean expanded;

    protected MultiDropOffsBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout rootLayout
            , Button addButton
            , Button removeButton
            , TextView titleText
            , TextView subtitleText
            , SendMultiDropOffsCard dropOffsCard
            , ImageView iconView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.addButton = addButton;
        this.removeButton = removeButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dropOffsCard = dropOffsCard;
        this.iconView = iconView;
    }

    public abstract void setExpanded(@Nullable Boolean expanded);

    public abstract void setAddressText(@Nullable String addressText);
    @NonNull
    public static MultiDropOffsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component. The deprecated overload takes an explicit
        // one and performs the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MultiDropOffsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (MultiDropOffsBinding) inflateInternal(inflater, app.R.layout.fragment_send_display_locations,
                root, attachToRoot, component);
    }

}

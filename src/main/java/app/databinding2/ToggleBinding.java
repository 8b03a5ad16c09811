/*
 * Abstract data binding for the fragment_driver_canceled layout. It exposes an action button and
 * an icon, and holds one nullable enabled flag whose setter the concrete subclass implements.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.br.ResourceIds;

public abstract class ToggleBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView icon;

    /**
     * The icon comes before the button in the parameters, the reverse of the field order.
     */
    protected ToggleBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, Button button) {
        super(bindingComponent, root, localFieldCount);

        this.icon = imageView;

        this.actionButton = button;

    }

    @NonNull
    public static ToggleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToRoot) {

        return inflate(inflater, group, attachToRoot, DataBindingUtil.getDefaultComponent());

    }

    @NonNull
    @Deprecated
    public static ToggleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_driver_canceled and casts its binding to this type.
        return (ToggleBinding)ViewDataBinding.inflateInternal(inflater, app.R.layout.fragment_driver_canceled, group, attachToRoot, component);
    }

    @Nullable
    @Bindable
    protected Boolean enabled;

    public abstract void setEnabled(@Nullable Boolean value);


    @Nullable
    public Boolean getEnabled() {
        // Null until setEnabled stores a value, so unboxing it directly can throw
        // NullPointerException.
        return enabled;
    }
}

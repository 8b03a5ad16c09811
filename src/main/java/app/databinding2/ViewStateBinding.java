/*
 * Abstract base for bindings of the view_state layout, holding a PermissionDialogData view model
 * for subclasses to apply. The static factories inflate the layout with no parent and without
 * attaching it, then cast the result to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;
import app.ui.bindings.PermissionDialogData;

public abstract class ViewStateBinding extends ViewDataBinding {
    @NonNull
    public static ViewStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewStateBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Because the parent is null and attach is false, the root view comes back detached, and
        // the caller must add it to a hierarchy itself.
        return (ViewStateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_state, null, false, component);
    }

    public abstract void setViewModel(@Nullable PermissionDialogData viewModel);

    protected PermissionDialogData viewModel;

    /**
     * _localFieldCount is passed through unchanged as the number of observed fields a subclass
     * uses.
     */
    protected ViewStateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}

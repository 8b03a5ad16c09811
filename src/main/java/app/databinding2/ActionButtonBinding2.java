/*
 * Abstract base for a binding that exposes one MaterialButton and keeps a ComponentData view model
 * in a protected field, which subclasses read when binding and handling clicks.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.inject.fragments.ComponentData;

import com.google.android.material.button.MaterialButton;

public abstract class ActionButtonBinding2 extends ViewDataBinding {

    /**
     * Stays null until a subclass setter assigns it, so readers must handle null.
     */
    protected ComponentData viewModel;
    @NonNull
    public final MaterialButton actionButton;

    protected ActionButtonBinding2(Object bindingComponent, View root, int localFieldCount
            , MaterialButton actionButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
    }

}

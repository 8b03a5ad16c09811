/*
 * Declares a single text view and three nullable bindable values (text, enabled and count),
 * leaving their setters abstract for a concrete binding to define.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LabelBinding extends ViewDataBinding {
    @NonNull
    public final TextView label;

    /**
     * Protected so implementing bindings can store and read them directly; each may be null.
     */
    @Nullable
    protected String text;
    @Nullable
    protected Boolean enabled;
    @Nullable
    protected Integer count;

    protected LabelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }

    public abstract void setText(@Nullable String Text);

    public abstract void setEnabled(@Nullable Boolean Enabled);

    public abstract void setCount(@Nullable Integer Count);

}

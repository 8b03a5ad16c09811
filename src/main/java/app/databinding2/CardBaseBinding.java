/*
 * Declares the shared shape of a card data binding: one action button view handed in by the
 * subclass constructor, and seven @Bindable variables. Each variable has an abstract setter that a
 * concrete binding such as CardDetailBinding implements to store the value and schedule a rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CardBaseBinding extends ViewDataBinding {

    public final Button actionButton;

    @Bindable
    protected Integer amount;

    @Bindable
    protected String title;

    @Bindable
    protected String subtitle;

    @Bindable
    protected Boolean visible;

    @Bindable
    protected String label;

    @Bindable
    protected String hint;

    @Bindable
    protected Integer count;

    /**
     * Passes localFieldCount straight to ViewDataBinding; the button comes from the subclass's own
     * view lookup.
     */
    protected CardBaseBinding(Object bindingComponent, View root, int localFieldCount, Button button) {
        super(bindingComponent, root, localFieldCount);

        this.actionButton = button;

    }

    public abstract void setAmount(@Nullable Integer num);

    public abstract void setTitle(@Nullable String str);

    public abstract void setSubtitle(@Nullable String str);

    public abstract void setVisible(@Nullable Boolean bool);

    public abstract void setLabel(@Nullable String str);

    public abstract void setHint(@Nullable String str);

    public abstract void setCount(@Nullable Integer num);

}

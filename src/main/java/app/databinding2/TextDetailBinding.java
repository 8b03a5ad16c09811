/*
 * Declares six variables for a layout with one title text view. The abstract setters leave to a
 * subclass how each value is stored and bound.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextDetailBinding extends ViewDataBinding {
    /**
     * Boxed types let each variable stay null until its setter is called.
     */
    protected Integer count;

    protected String caption;

    protected String subtitle;

    protected String hint;

    protected Boolean expanded;

    protected Integer priority;

    public final TextView titleText;

    protected TextDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    public abstract void setCaption(String text);

    public abstract void setSubtitle(String text);

    public abstract void setCount(Integer count);

    public abstract void setExpanded(Boolean expanded);

    public abstract void setHint(String text);

    public abstract void setPriority(Integer value);
}

/*
 * Declares five text variables and one image view for a layout. The abstract setters leave to a
 * subclass how each value is stored and bound.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ImageLabelBinding extends ViewDataBinding {
    /**
     * The variable fields are protected so a subclass's setters can store values here before
     * executeBindings reads them.
     */
    protected String caption;

    protected String label;

    protected String value;

    protected String hint;

    protected String detail;

    public final ShapeableImageView imageView;

    protected ImageLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ShapeableImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setCaption(String text);

    public abstract void setLabel(String text);

    public abstract void setValue(String text);

    public abstract void setHint(String text);

    public abstract void setDetail(String text);
}

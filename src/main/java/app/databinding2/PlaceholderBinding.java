/*
 * Abstract data-binding base that holds final references to a label TextView and an icon
 * ImageView; its constructor takes the label before the icon, and subclasses must pass them in
 * that order.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PlaceholderBinding extends ViewDataBinding {


    public final ImageView icon;
    public final TextView label;
    protected PlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 TextView label, ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.icon = icon;
    }
}

/*
 * Base holder for a text entry row that exposes icon, divider and caption views, with nullable
 * title, subtitle and visible values. Subclasses must implement setTitle and setSubtitle; visible
 * has no setter declared here.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class TextEntryBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView caption;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.ImageView icon;

    // view model values
    @Nullable
    protected java.lang.String subtitle;
    @Nullable
    protected java.lang.String title;
    @Nullable
    protected java.lang.Boolean visible;

    /**
     * Takes only the three views; title, subtitle and visible start as null.
     */
    protected TextEntryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon, android.view.View divider, android.widget.TextView caption
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.divider = divider;
        this.caption = caption;
    }

    /**
     * Accepts null, as the annotation allows.
     */
    public abstract void setTitle(@Nullable java.lang.String title);

    public abstract void setSubtitle(@Nullable java.lang.String subtitle);

}

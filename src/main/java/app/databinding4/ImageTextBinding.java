/*
 * Holds typed references to five views for a layout: two images, a button and two text views. The
 * concrete binding locates them and passes them through the protected constructor.
 */
package app.databinding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.Button submitButton;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.ImageView logoImage;
    @NonNull
    public final android.widget.TextView subtitleText;
    /**
     * The base constructor runs first with localFieldCount unchanged. The views are then stored
     * once, as final fields, exactly as passed.
     */
    protected ImageTextBinding(
            @Nullable Object dataBindingComponent,
            @NonNull View root,
            int localFieldCount,
            @NonNull android.widget.ImageView iconImage,
            @NonNull android.widget.Button submitButton,
            @NonNull android.widget.TextView titleText,
            @NonNull android.widget.ImageView logoImage,
            @NonNull android.widget.TextView subtitleText
    ) {
        super(dataBindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.logoImage = logoImage;
        this.subtitleText = subtitleText;
    }
}

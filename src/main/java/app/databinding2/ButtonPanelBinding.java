/*
 * Holds typed references to the views of the button_panel layout: three buttons, two reveal
 * panels, an avatar image and a description text. Static inflate methods build that layout and
 * return its binding. The class is abstract, so a concrete subclass supplies the view instances
 * through the protected constructor.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;

import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.gartara.presentation.ui.customview.component.SBCustomButton;

public abstract class ButtonPanelBinding extends ViewDataBinding {
    public final SBCustomButton primaryButton;

    public final SBCustomButton secondaryButton;

    public final SBCustomButton tertiaryButton;

    public final CircularRevealLinearLayout topPanel;

    public final CircularRevealLinearLayout bottomPanel;

    public final ShapeableImageView avatarImage;

    public final TextView descriptionText;

    protected ButtonPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SBCustomButton primaryButton, SBCustomButton secondaryButton,
        SBCustomButton tertiaryButton, CircularRevealLinearLayout topPanel,
        CircularRevealLinearLayout bottomPanel, ShapeableImageView avatarImage,
        TextView descriptionText) {
        // Hands the binding component, root view and observed-field count to ViewDataBinding
        // before storing the view references.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.avatarImage = avatarImage;
        this.descriptionText = descriptionText;
    }

    /**
     * Convenience form that passes DataBindingUtil's default component. attachToRoot follows
     * LayoutInflater's meaning: when true, the inflated view is added to root.
     */
    public static ButtonPanelBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ButtonPanelBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object component) {
        // The cast assumes the binding built for R.layout.button_panel is a ButtonPanelBinding.
        // Otherwise it throws ClassCastException.
        return ((ButtonPanelBinding)inflateInternal(inflater, R.layout.button_panel, root, attachToRoot, component));
    }
}

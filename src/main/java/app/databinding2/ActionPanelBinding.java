/*
 * Abstract data-binding base for a panel layout. It holds final references to an icon, four
 * containers, three buttons and a label, and declares setters for active, highlighted, enabled,
 * title and subtitle values, which a generated subclass implements and applies in its binding
 * pass. The two inflate methods go through inflateInternal, so the object returned is the concrete
 * subclass created for that layout, typed as this base class. The default binding component is
 * used unless one is passed in.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;

import com.google.android.material.button.MaterialButton;

public abstract class ActionPanelBinding extends ViewDataBinding {
    public final ImageView icon;
    public final LinearLayout firstContainer;
    public final LinearLayout secondContainer;
    public final LinearLayout thirdContainer;
    public final LinearLayout fourthContainer;
    public final Button primaryButton;
    public final MaterialButton secondaryButton;
    public final MaterialButton tertiaryButton;
    public final TextView label;
    /**
     * Backing fields for the bound variables. Subclasses assign them in their setters, and the
     * getters below return them unchanged, so each stays null until its setter runs.
     */
    protected Boolean isVisible;
    protected Boolean isSelected;
    protected String title;
    protected String subtitle;
    protected Boolean isChecked;

    /**
     * The views arrive already resolved from the layout by the subclass. _localFieldCount tells
     * ViewDataBinding how many observable fields the subclass tracks.
     */
    protected ActionPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ImageView icon, LinearLayout firstContainer, LinearLayout secondContainer,
                                 LinearLayout thirdContainer, LinearLayout fourthContainer, Button primaryButton,
                                 MaterialButton secondaryButton, MaterialButton tertiaryButton,
                                 TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.thirdContainer = thirdContainer;
        this.fourthContainer = fourthContainer;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.label = label;
    }

    public abstract void setIsActive(Boolean isVisible);

    public abstract void setIsHighlighted(Boolean isSelected);

    public abstract void setIsEnabled(Boolean enabled);

    public abstract void setTitleText(String title);

    public abstract void setSubtitleText(String subtitle);

    public static ActionPanelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component; the deprecated four-argument overload does
        // the actual inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActionPanelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates R.layout.fragment_contacts_summary, and inflateInternal returns the binding
        // created for that layout.
        return ViewDataBinding.<ActionPanelBinding>inflateInternal(inflater, R.layout.fragment_contacts_summary, root, attachToRoot, component);
    }

    /**
     * Returns isVisible, the field paired with setIsActive, so the getter and setter names differ
     * from the field name.
     */
    public Boolean getIsActive() {
        return isVisible;
    }

    public Boolean getIsHighlighted() {
        return isSelected;
    }

    public String getTitleText() {
        return title;
    }

    public String getSubtitleText() {
        return subtitle;
    }
}

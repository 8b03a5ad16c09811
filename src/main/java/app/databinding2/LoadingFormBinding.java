/*
 * Abstract binding base for a form layout with two containers, an action button and a description
 * text. It declares setters for two texts, three enabled flags and a loading flag, and the
 * protected fields back those setters in a generated subclass. No getters are exposed, so values
 * only flow from callers into the layout. inflate returns the concrete subclass created for
 * R.layout.loading_form.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;

public abstract class LoadingFormBinding extends ViewDataBinding {
    public final LinearLayout firstContainer;
    public final LinearLayout secondContainer;
    public final Button actionButton;
    public final TextView descriptionText;
    /**
     * These are Boolean objects rather than primitives, so each stays null until its setter runs.
     */
    protected Boolean isFirstEnabled;
    protected Boolean isSecondEnabled;
    protected Boolean isThirdEnabled;
    protected Boolean isLoading;
    protected String firstText;
    protected String secondText;


    /**
     * Stores only the already-resolved views; every bound variable starts out null.
     */
    protected LoadingFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 LinearLayout firstContainer, LinearLayout secondContainer,
                                 Button actionButton, TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.actionButton = actionButton;
        this.descriptionText = descriptionText;
    }

    public abstract void setFirstText(String firstText);

    public abstract void setSecondText(String secondText);

    public abstract void setFirstEnabled(Boolean isFirstEnabled);

    public abstract void setSecondEnabled(Boolean isSecondEnabled);

    public abstract void setThirdEnabled(Boolean isThirdEnabled);

    public abstract void setIsLoading(Boolean isLoading);

    public static LoadingFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component; the deprecated overload below performs the
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoadingFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<LoadingFormBinding>inflateInternal(inflater, R.layout.loading_form, root, attachToRoot, component);
    }
}

/*
 * Binds a ComponentData model to a single action button inside a circular-reveal frame.
 * setButtonModel stores the model in the inherited viewModel field, sets bit 0x1 and requests a
 * rebind. executeBindings then copies the text, enabled state and visibility from the model, and
 * it sets the click listener only when bit 0x2 from invalidateAll is present. Clicks reach
 * onItemClicked through a ClickPositionListener; that method reads the model current at click time
 * and runs its onClick function when both are non-null.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BR;
import app.inject.fragments.ComponentData;
import app.ui.click.ClickPositionListener;

import com.google.android.material.circularreveal.CircularRevealFrameLayout;

public class ClickableButtonBinding extends ClickableBindingBase implements ClickPositionListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because neither view is looked up by id: slot 0 is the reveal layout and slot 1 the
     * button, both found through layout tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final CircularRevealFrameLayout revealLayout;
    private final android.view.View.OnClickListener clickListener;
    private long dirtyFlags = -1L;

    public ClickableButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ClickableButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.google.android.material.button.MaterialButton) bindings[1]);
        this.revealLayout = (com.google.android.material.circularreveal.CircularRevealFrameLayout) bindings[0];
        this.revealLayout.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // A single listener instance is built here and reused; it is given this callback together
        // with the id 1.
        this.clickListener = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClicked(int position, android.view.View view) {
        // localize variables for thread safety
        ComponentData buttonModel = this.viewModel;

        boolean buttonModel_onClick_isNotNull = false;
        kotlin.jvm.functions.Function0<kotlin.Unit> buttonModel_onClick = null;


        // There are two separate null checks, so a missing model and a model whose getOnClick
        // returns null both make the click do nothing.
        buttonModel_onClick_isNotNull = (buttonModel) != (null);
        if (buttonModel_onClick_isNotNull) {


            buttonModel_onClick = buttonModel.getOnClick();
        }


        buttonModel_onClick_isNotNull = (buttonModel_onClick) != (null);
        if (buttonModel_onClick_isNotNull) {



            buttonModel_onClick.invoke();
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind. It falls inside the 0x3 mask, so the model-derived
                // properties refresh too, and it is the only bit that attaches the click listener.
                dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only buttonModel is accepted; any other id returns false and is ignored.
        if (BR.buttonModel == variableId) {
            setButtonModel((ComponentData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setButtonModel(ComponentData ButtonModel) {
        this.viewModel = ButtonModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.buttonModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // These defaults apply when the model is null: the button ends up GONE and disabled, with
        // null text.
        boolean buttonModelIsVisible = false;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String buttonModelButtonText = null;
        boolean buttonModelIsEnabled = false;
        ComponentData buttonModel = this.viewModel;
        int buttonModelIsVisibleInt0 = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (buttonModel != null) {
                    // read buttonModel.buttonText
                    buttonModelButtonText = buttonModel.getText();
                    // read buttonModel.isVisible
                    buttonModelIsVisible = buttonModel.isVisible();
                    // read buttonModel.isEnabled
                    buttonModelIsEnabled = buttonModel.isEnabled();
                }


            if((dirtyFlags & 0x3L) != 0) {
                if(buttonModelIsVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read buttonModel.isVisible ? VISIBLE : GONE
                buttonModelIsVisibleInt0 = ((buttonModelIsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.actionButton.setEnabled(buttonModelIsEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, buttonModelButtonText);
            this.actionButton.setVisibility(buttonModelIsVisibleInt0);
        }
        // This runs only after invalidateAll, which the constructor calls, so the listener is set
        // on the first binding pass. Later setButtonModel calls set only 0x1 and leave the
        // listener as it is.
        if ((dirtyFlags & 0x2L) != 0) {

            this.actionButton.setOnClickListener(this.clickListener);
        }
    }
}

/*
 * Abstract base for a confirmation dialog binding. It holds a nested header binding, a description
 * text, confirm and cancel buttons, and an agreement checkbox, each assigned once in the
 * constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.gartara.presentation.ui.customview.component.SBCustomButton;

public abstract class ConfirmDialogBinding extends ViewDataBinding {

    /**
     * A nested binding for an included layout rather than a view, so its own views are reached
     * through it.
     */
    @NonNull
    public final HeaderInfoBinding headerView;
    @NonNull
    public final MaterialTextView descriptionText;
    @NonNull
    public final SBCustomButton confirmButton;
    @NonNull
    public final SBCustomButton cancelButton;
    public final MaterialCheckBox agreeCheckBox;

    protected ConfirmDialogBinding(Object bindingComponent, View root, int localFieldCount
            , HeaderInfoBinding headerView
            , MaterialTextView descriptionText
            , SBCustomButton confirmButton
            , SBCustomButton cancelButton
            , MaterialCheckBox agreeCheckBox
    ) {
        super(bindingComponent, root, localFieldCount);
        this.headerView = headerView;
        this.descriptionText = descriptionText;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.agreeCheckBox = agreeCheckBox;
    }

}

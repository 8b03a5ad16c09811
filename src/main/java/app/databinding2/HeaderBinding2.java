/*
 * Base holder for a header layout that exposes four views as public final fields. One of them is
 * the HeaderInfoBinding of an included layout. It declares no variables or inflate helpers;
 * subclasses supply the view instances through the protected constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class HeaderBinding2 extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.gartara.presentation.ui.customview.component.SBCustomButton actionButton;
    /**
     * A binding object rather than a plain view; the views inside the included layout are reached
     * through its own fields.
     */
    @NonNull
    public final HeaderInfoBinding headerLayout;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView labelText2;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView titleText2;

    /**
     * The parameter order differs from field order; subclasses must pass headerLayout, labelText2,
     * titleText2, actionButton.
     */
    protected HeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , HeaderInfoBinding headerLayout, com.google.android.material.textview.MaterialTextView labelText2, com.google.android.material.textview.MaterialTextView titleText2
        , com.gartara.presentation.ui.customview.component.SBCustomButton actionButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.labelText2 = labelText2;
        this.titleText2 = titleText2;
        this.actionButton = actionButton;
    }

}

/*
 * Supplies the concrete button panel binding. It maps seven view slots, wraps the avatar view in
 * its own binding, and tracks a dirtyFlags value that invalidateAll sets and executeBindings
 * clears. The amount and label setters only store values: they set no flags and request no rebind.
 * executeBindings writes nothing to any view. No fields are observed, so onFieldChange reports
 * false for every id.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.binding3.RootViewBinding;
import app.BR;
import app.R;

public class ButtonPanelBindingImpl extends ButtonPanelBinding {

    // includes and views
    @Nullable
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // There are no included layouts here; the avatar binding is built in the constructor
        // instead.
        includes = null;
        // Slot 0 is the root, and slots 1 to 6 are found through these ids.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.avatar, 1);
        viewsWithIds.put(R.id.left_icon, 2);
        viewsWithIds.put(R.id.right_icon, 3);
        viewsWithIds.put(R.id.panel_subtitle, 4);
        viewsWithIds.put(R.id.panel_title, 5);
        viewsWithIds.put(R.id.panel_button, 6);
    }

    // constraint layout
    private final ConstraintLayout rootLayout;

    /**
     * Starting at -1L makes hasPendingBindings report true until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public ButtonPanelBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    public void setAmount(@Nullable Integer amount) {
        this.amount = amount;
    }

    public void setLabel(@Nullable String label) {
        this.label = label;
    }

    @Override
    protected void executeBindings() {
        // clear dirty flags
        synchronized (this) {
            // Clearing the flags is the whole pass, so neither amount nor label reaches a view.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 4 replaces any earlier flags. Any non-zero value keeps hasPendingBindings true
            // until the next pass.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // The amount is set through the balance variable id. setVariable returns true for that id
        // and for label, and false for any other id.
        if (BR.balance == variableId) {
            setAmount((Integer) value);
        }
        else if (BR.label == variableId) {
            setLabel((String) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    // private constructor
    private ButtonPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means nothing is observed. The avatar binding is created only
        // when mapBindings filled slot 1; otherwise null is passed.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[5], (ImageView) bindings[3], bindings[1] != null ? RootViewBinding.bind((View) bindings[1]) : null, (Button) bindings[6], (TextView) bindings[4]);

        // initialize layouts
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        // tie the root tag
        setRootTag(root);
        // Requests the first rebind as soon as construction ends.
        invalidateAll();
    }
}

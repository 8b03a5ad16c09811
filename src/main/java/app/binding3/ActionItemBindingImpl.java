/*
 * Concrete binding for the action item layout, which has no bound variables. The constructor maps
 * the inflated views into an array, hands them to the parent's fields and then requests a first
 * rebind. The dirty flags only record whether a rebind is pending: setVariable returns true for
 * every id without storing anything, and executeBindings just clears the flags.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class ActionItemBindingImpl extends ActionItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry gives the bindings-array slot for a view id. Slot 0 is taken by the root, so
        // these run from 1 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.R.id.action_icon, 1);
        sViewsWithIds.put(app.R.id.badge, 2);
        sViewsWithIds.put(app.R.id.detail_text, 3);
        sViewsWithIds.put(app.R.id.subtitle_text, 4);
        sViewsWithIds.put(app.R.id.title_text, 5);
        sViewsWithIds.put(app.R.id.footer_text, 6);
        sViewsWithIds.put(app.R.id.status_text, 7);
        sViewsWithIds.put(app.R.id.action_button, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 9 covers the root plus the eight mapped ids. sIncludes is null, so no
        // included layouts are resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the put calls, not the field order. For example, the button comes from slot
        // 8 and titleText from slot 5, so changing an index above means changing its cast here
        // too.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, since 0x1 is the only bit this class uses. The rebind request
        // happens outside the lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Field initializers set every bit. The constructor's invalidateAll then narrows the value to
     * 0x1 until the first executeBindings clears it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a DialogMessage to the action button and subtitle text of the fragment_syberel_result
 * layout. setToolbarModel stores the model and marks bit 0x1, invalidateAll marks 0x2, and
 * executeBindings, on either bit and with a non-null model, reads two int getters and applies them
 * with setText(int). The toolbar, icon, title and menu button are only located by id and exposed
 * through the base class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import app.dialog4.DialogMessage;
import app.BR;
import app.R;

public class FragmentEvdeVanResultBinding extends ToolbarMenuBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id take slots 3 to 6; slot 0 is the root, and subtitleText and
        // actionButton sit in slots 1 and 2, found through binding tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.icon_view, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.menu_button, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public FragmentEvdeVanResultBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentEvdeVanResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (TextView) bindings[5]
            , (MaterialButton) bindings[6]
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            , (MaterialToolbar) bindings[3]
            );
        this.actionButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 alone selects the single binding block in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    /**
     * Unknown ids return false; a value that is not a DialogMessage makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.toolbarModel == variableId) {
            setToolbarModel((DialogMessage) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The model is stored before the bit is set, so the scheduled pass reads the new value.
     */
    @Override
    public void setToolbarModel(@Nullable DialogMessage ToolbarModel) {
        this.mToolbarModel = ToolbarModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.toolbarModel);
        super.requestRebind();
    }

    /**
     * No observable fields are watched, so this always reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int toolbarModelGetTitle = 0;
        int toolbarModelGetPositiveButtonTitle = 0;
        DialogMessage toolbarModel = mToolbarModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // Both getters return ints that are given to TextView.setText(int), which treats
                // them as string resource ids. A null model leaves both texts as they are.
                if (toolbarModel != null) {
                    // read toolbarModel.getTitle()
                    toolbarModelGetTitle = toolbarModel.getTitle();
                    // read toolbarModel.getPositiveButtonTitle()
                    toolbarModelGetPositiveButtonTitle = toolbarModel.getPositiveButtonTitle();
                }
        }
        // TextView.setText(int) throws Resources.NotFoundException for an id with no resource, so
        // a set model's getters must return valid string resource ids.
        if ((dirtyFlags & 0x3L) != 0 && toolbarModel != null) {

            this.actionButton.setText(toolbarModelGetPositiveButtonTitle);
            this.subtitleText.setText(toolbarModelGetTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarModel
        flag 1 (0x2L): null
    flag mapping end*/
}

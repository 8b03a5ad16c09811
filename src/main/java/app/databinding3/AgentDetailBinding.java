/*
 * Binds a layout with sixteen binding slots to two variables, a UserRole and a BillCategory, and
 * shows or hides four views based on them. Each setter stores its value, sets a dirty bit under
 * the object's lock and requests a rebind. executeBindings later takes a snapshot of the bits,
 * clears them, updates only the views whose bits are set, and then runs the included toolbar's
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner all forward to the toolbar
 * binding, so the include stays in step with its host.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.gartara.android_core_ui.presentation.views.BodaPhoneNumberEditTextItem;

import app.bills.model.UserRole;
import customer.BillCategory;
import app.BR;
import app.R;
import ui.binding.VisibilityMapper;

public class AgentDetailBinding extends PhoneEntryBinding2 {

    /**
     * Tells mapBindings that slot 5 holds the item_toolbar include placed inside the root view in
     * slot 0.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps view IDs to slots 6 to 15, for views reached by ID rather than by binding tag.
     */
    private static final SparseIntArray viewIdMap;
    private final LinearLayout rootLayout;
    /**
     * Dirty bits: 1 means the toolbar changed, 2 the phone model was set, 4 the country model was
     * set, and 8 a full invalidation. The constructor's invalidateAll replaces the -1 start value.
     */
    private long pendingFlags = -1L;

    public AgentDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Walks the view tree into a 16-element array whose indices match the casts in the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includes, viewIdMap));
    }

    private AgentDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 4 appear in neither viewIdMap nor the includes, so mapBindings fills them
        // from the views' binding tags; slot 5 is the included toolbar binding.
        super(bindingComponent, root, 1, (Button) bindings[15], (Guideline) bindings[7], (TextView) bindings[11],
                (BodaPhoneNumberEditTextItem) bindings[4], (TextInputEditText) bindings[10],
                (MaterialTextView) bindings[2], (LinearLayout) bindings[8], (ProgressBar) bindings[14],
                (RecyclerView) bindings[13], (Guideline) bindings[6], (ItemToolbarBinding) bindings[5],
                (MaterialTextView) bindings[3], (MaterialTextView) bindings[9], (MaterialTextView) bindings[12],
                (MaterialTextView) bindings[1]);
        // Only mapBindings needs the binding tags, so they are cleared once the views sit in their
        // slots.
        this.phoneInput.setTag(null);
        this.errorText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Routes the toolbar's rebind requests through this binding instead of letting it schedule
        // its own pass.
        setContainedBinding(this.toolbarBinding);
        this.subtitleText.setTag(null);
        this.helpText.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // Starts with bit 8 set, so the first executeBindings applies both visibility rules.
        invalidateAll();
    }

    static {
        includes = new ViewDataBinding.IncludedLayouts(16);
        includes.setIncludes(0, new String[]{"item_toolbar",}, new int[]{5,}, new int[]{R.layout.item_toolbar,});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.end_guideline, 6);
        viewIdMap.put(R.id.start_guideline, 7);
        viewIdMap.put(R.id.detail_container, 8);
        viewIdMap.put(R.id.info_text, 9);
        viewIdMap.put(R.id.detail_input, 10);
        viewIdMap.put(R.id.label_text, 11);
        viewIdMap.put(R.id.note_text, 12);
        viewIdMap.put(R.id.agent_list, 13);
        viewIdMap.put(R.id.progress_bar, 14);
        viewIdMap.put(R.id.submit_button, 15);
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs the bits: bit 8 alone falls inside both masks used in
        // executeBindings, so any earlier partial bits are redundant. The toolbar is invalidated
        // too, so its views are rebound in the same pass.
        synchronized (this) {
            this.pendingFlags = 8;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        return this.toolbarBinding.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, matching the count of 1 passed to super. Any
        // other id returns false, which requests no rebind.
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((ItemToolbarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the toolbar so its observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for BR.phoneModel and BR.category. The casts throw ClassCastException
        // when the value has the wrong type, while null passes through.
        boolean variableSet = true;
        if (BR.phoneModel == variableId) {
            setPhoneModel((UserRole) variable);
        } else if (BR.category == variableId) {
            setCountryModel((BillCategory) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private boolean onToolbarChanged(ItemToolbarBinding viewModel, int fieldId) {
        // Only a BR._all notification from the toolbar sets bit 1. Bit 1 lies in neither mask in
        // executeBindings, so it changes none of this binding's own views and only leads to the
        // toolbar pass.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.pendingFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPhoneModel(UserRole phoneModel) {
        this.phoneModel = phoneModel;
        synchronized (this) {
            // Bit 2 makes the next executeBindings recompute the phone input and subtitle
            // visibility.
            this.pendingFlags |= 2;
        }
        notifyPropertyChanged(BR.phoneModel);
        super.requestRebind();
    }

    @Override
    public void setCountryModel(BillCategory countryModel) {
        this.countryModel = countryModel;
        synchronized (this) {
            // Bit 4 makes the next executeBindings recompute the error and help text visibility.
            this.pendingFlags |= 4;
        }
        notifyPropertyChanged(BR.category);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and clears the bits under the lock, so bits a setter sets meanwhile are kept for
        // the next pass instead of being lost. Example: after only setCountryModel the bits are 4.
        // Then 4 & 10 is 0, so the phone views are left alone, and 4 & 12 is 4, so the error and
        // help views are recomputed.
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        UserRole model = this.phoneModel;
        BillCategory country = this.countryModel;
        // flag 2 marks the phone model, flag 4 the country model, flag 8 a full invalidation
        boolean phoneFieldsVisible = (dirtyFlags & 10) != 0 && model == UserRole.AGENT;
        // Mask 12 is bits 4 and 8. The value is true only when one of them is set and the category
        // is BillCategory.WATER.
        boolean showCountryError = (dirtyFlags & 12) != 0 && country == BillCategory.WATER;

        if ((dirtyFlags & 10) != 0) {
            this.phoneInput.setVisibility(VisibilityMapper.toVisibility(phoneFieldsVisible));
            this.subtitleText.setVisibility(VisibilityMapper.toVisibility(phoneFieldsVisible));
        }
        if ((dirtyFlags & 12) != 0) {
            this.errorText.setVisibility(VisibilityMapper.toVisibility(showCountryError));
            this.helpText.setVisibility(VisibilityMapper.toVisibility(showCountryError));
        }
        // Runs the toolbar's pending bindings after this binding's own, whatever bits were set.
        executeBindingsOn(this.toolbarBinding);
    }
}

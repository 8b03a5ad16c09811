/*
 * Binds one selectable chip to a ChipData model: the title from the model, the checked state and
 * colours from the model's selected LiveData, and a click that passes the model id to the model's
 * callback. setModel sets bit 0x2, a change in the observed LiveData sets bit 0x1 through
 * onFieldChange, and invalidateAll sets bit 0x4. executeBindings reads and clears the bits,
 * updates only what they cover, and re-registers the current model's LiveData in observed slot 0,
 * so swapping models moves observation to the new LiveData. The click listener is built once and
 * attached only on passes carrying bit 0x4.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.chip.Chip;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;

import app.BR;
import app.R;
import app.ui.bindings.ChipData;
import app.ui.click.ClickPositionListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ItemChipRatingBinding extends StatefulBinding implements ClickPositionListener.ClickCallback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No id lookups: both views are located through binding tags, the root in slot 0 and the chip
     * in slot 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final CircularRevealLinearLayout root;

    @NonNull
    private final Chip chip;

    /**
     * Built once in the constructor and reused, so repeated binds do not allocate new listeners.
     */
    private final View.OnClickListener clickListener;

    /**
     * Bits are 0x1 for a selection change, 0x2 for a model swap and 0x4 for a full invalidate; -1
     * at start keeps a bind pending until the first pass.
     */
    private long mDirtyFlags = -1;

    public ItemChipRatingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemChipRatingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // An observed-field count of 1 reserves slot 0 for the model's selected LiveData.
        super(bindingComponent, root, 1);
        this.root = (CircularRevealLinearLayout) bindings[0];
        this.root.setTag(null);
        this.chip = (Chip) bindings[1];
        this.chip.setTag(null);
        setRootTag(root);
        // This binding is passed in as the click callback, and the listener reaches the chip
        // during the first bind rather than here.
        clickListener = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only 0x4, which still matches the 0x7 and 0x6 masks, so selection, colours,
            // title and click listener are all refreshed.
            mDirtyFlags = 0x4L;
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
     * Only BR.model is handled. A non-ChipData value throws ClassCastException, null clears the
     * model, and other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((ChipData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Slot 0 is the only observed field, so any other id returns false and schedules nothing; the
     * cast to LiveData<Boolean> is unchecked.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLiveDataChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onLiveDataChanged(LiveData<Boolean> LiveDataField, int fieldId) {
        // LiveData reports every change with the all-properties id, which marks the binding
        // dirty. Other field ids return false, so no rebind is scheduled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * index and view are not used; the model's id and callback are read at click time. Nothing
     * happens when the model or its onClick is null, and the id passed may itself be null.
     */
    @Override
    public final void onItemClicked(int index, View view) {
        ChipData model = this.model;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        ChipData model1 = this.model;
        // model.getOnClick()
        Function1<String, Unit> modelOnClick = null;
        // model.getOnClick() != null
        boolean modelJavaLangObjectNull1 = false;
        // model.getId()
        java.lang.String modelId = null;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            modelOnClick = model1.getOnClick();
            modelJavaLangObjectNull1 = (modelOnClick) != (null);
            if (modelJavaLangObjectNull1) {


                modelId = model1.getId();

                modelOnClick.invoke(modelId);
            }
        }
    }
    /**
     * The new model's LiveData is not registered here but in the next executeBindings, which reads
     * getSelected(). The model is stored before the bit is set, so that pass sees it.
     */
    @Override
    public void setModel(@Nullable ChipData Model) {
        this.model = Model;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once so the title, LiveData and colours in this pass all come from the
        // same object.
        ChipData model = this.model;
        // model.getTitle()
        java.lang.String modelTitle = null;
        // model.getSelected()
        LiveData<Boolean> modelSelected1 = null;

        int colorFromResourceValueBgRColor = 0;
        boolean value = false;
        int colorFromResourceValueColRColor = 0;
        // Any of the three bits leads to reading the selected LiveData, so a model swap, a
        // selection change and invalidateAll all recompute the checked state and colours.
        if ((dirtyFlags & 0x7L) != 0) {

                // the title is only read when the model itself changed
                modelTitle = (dirtyFlags & 0x6L) != 0 && model != null ? model.getTitle() : null;

                if (model != null) {
                    modelSelected1 = model.getSelected();
                }
                // Registering null when there is no model drops the previous model's observation,
                // so an old model's LiveData no longer marks this binding dirty.
                updateLiveDataRegistration(0, modelSelected1);

                // A null model, a null LiveData or a null value all unbox to false. For example,
                // getValue() returning null gives value false, so the chip is unchecked with
                // chipUnselected colours.
                value = androidx.databinding.ViewDataBinding.safeUnbox(modelSelected1 != null ? modelSelected1.getValue() : null);

                    // These blocks OR one of two bits into the local dirtyFlags copy according to
                    // value; the copy lives only for this pass.
                    if((dirtyFlags & 0x7L) != 0) {
                        if (value) {
                            dirtyFlags |= 0x10L;
                        }
                        else {
                            dirtyFlags |= 0x8L;
                        }
                    }
                    if((dirtyFlags & 0x7L) != 0) {
                    if(value) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // Selected uses chipSelectedBackground for the fill and chipSelectedStroke for
                    // the outline; unselected uses chipUnselected for both.
                    colorFromResourceValueBgRColor = androidx.databinding.ViewDataBinding.getColorFromResource(chip, value ? R.color.chipSelectedBackground : R.color.chipUnselected);
                    colorFromResourceValueColRColor = androidx.databinding.ViewDataBinding.getColorFromResource(chip, value ? R.color.chipSelectedStroke : R.color.chipUnselected);
        }


        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chip, value);
            this.chip.setChipBackgroundColor(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorFromResourceValueBgRColor));
            this.chip.setChipStrokeColor(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorFromResourceValueColRColor));
        }
        // Bit 0x4 is only set by invalidateAll, which the constructor calls, so the listener is
        // attached on the first pass and again on any later invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.chip.setOnClickListener(clickListener);
        }
        // A selection-only change (0x1) leaves the text alone. Only a model swap or invalidateAll
        // rewrites it, to null when there is no model.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chip, modelTitle);
        }
    }
}

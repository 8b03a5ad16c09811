/*
 * Shows a five-step rating bar by switching views between VISIBLE and GONE from one Integer
 * variable, step. setStep or setVariable stores the value and sets bit 0x1, invalidateAll sets bit
 * 0x2, and either path requests a rebind. executeBindings then takes and clears those bits under
 * the lock and, when either is set, recomputes every visibility from the unboxed step and applies
 * it. For each threshold k from 1 to 5, one icon shows when step is below k and its partner shows
 * when step is k or more. Each label shows only for one exact step from 0 to 5.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BR;
import app.R;

public class FixedColorRatingBarBinding extends DetailPanelBaseBinding {

    /**
     * No included layouts, so mapBindings only collects views from this layout itself.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The step rows are placed by id rather than by binding tag: stepsLayout goes to slot 18, and
     * step1Layout to step5Layout go to slots 19 to 23 in step order.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.stepsLayout, 18);
        sViewsWithIds.put(R.id.step1Layout, 19);
        sViewsWithIds.put(R.id.step2Layout, 20);
        sViewsWithIds.put(R.id.step3Layout, 21);
        sViewsWithIds.put(R.id.step4Layout, 22);
        sViewsWithIds.put(R.id.step5Layout, 23);
    }

    // views
    @NonNull
    private final LinearLayout root;

    /**
     * Shown only when step equals 4; taken from slot 11.
     */
    @NonNull
    private final TextView label1;

    /**
     * Shown when step is 4 or more, the partner of the icon shown below 4; taken from slot 12.
     */
    @NonNull
    private final ImageView icon1;

    /**
     * Shown only when step equals 5; taken from slot 15.
     */
    @NonNull
    private final TextView label2;

    /**
     * Shown when step is 5 or more; taken from slot 16.
     */
    @NonNull
    private final ImageView icon2;

    /**
     * Shown only when step equals 1; taken from slot 2.
     */
    @NonNull
    private final TextView label3;

    /**
     * Shown when step is 1 or more; taken from slot 3.
     */
    @NonNull
    private final ImageView icon3;

    /**
     * Shown only when step equals 2; taken from slot 5.
     */
    @NonNull
    private final TextView label4;

    /**
     * Shown when step is 2 or more; taken from slot 6.
     */
    @NonNull
    private final ImageView icon4;

    /**
     * Shown only when step equals 3; taken from slot 8.
     */
    @NonNull
    private final TextView label5;

    /**
     * Shown when step is 3 or more; taken from slot 9.
     */
    @NonNull
    private final ImageView icon5;

    /**
     * Bit 0x1 means step changed and 0x2 means a full invalidate. The start value -1 has every bit
     * set, so hasPendingBindings reports true until the first executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;

    /**
     * Builds the 24-slot view array (slots 0 to 23) from the inflated root and hands it to the
     * private constructor.
     */
    public FixedColorRatingBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type expected at its position, so a layout with a different view
     * type at that slot fails here with ClassCastException.
     */
    private FixedColorRatingBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (ImageView) bindings[7]
                , (ImageView) bindings[10]
                , (ImageView) bindings[13]
                , (ImageView) bindings[17]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[20]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[22]
                , (LinearLayout) bindings[23]
                , (LinearLayout) bindings[18]
                , (TextView) bindings[1]
                , (TextView) bindings[14]
                , (ImageView) bindings[3]
                , (ImageView) bindings[6]
                , (ImageView) bindings[9]
                , (ImageView) bindings[12]
                , (ImageView) bindings[16]
                );
        // mapBindings locates these views by their binding tags; once the references are held, the
        // tags are cleared.
        this.icon6.setTag(null);
        this.icon7.setTag(null);
        this.icon8.setTag(null);
        this.icon9.setTag(null);
        this.icon10.setTag(null);
        // Slot 0 is the layout root.
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.label1 = (TextView) bindings[11];
        this.label1.setTag(null);
        this.icon1 = (ImageView) bindings[12];
        this.icon1.setTag(null);
        this.label2 = (TextView) bindings[15];
        this.label2.setTag(null);
        this.icon2 = (ImageView) bindings[16];
        this.icon2.setTag(null);
        this.label3 = (TextView) bindings[2];
        this.label3.setTag(null);
        this.icon3 = (ImageView) bindings[3];
        this.icon3.setTag(null);
        this.label4 = (TextView) bindings[5];
        this.label4.setTag(null);
        this.icon4 = (ImageView) bindings[6];
        this.icon4.setTag(null);
        this.label5 = (TextView) bindings[8];
        this.label5.setTag(null);
        this.icon5 = (ImageView) bindings[9];
        this.icon5.setTag(null);
        this.label6.setTag(null);
        this.label7.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first pass with bit 0x2 set, so visibilities are computed even if setStep
        // is never called; a null step is treated as 0.
        invalidateAll();
    }

    /**
     * Replaces the bits with 0x2 instead of OR-ing. That value still falls inside the 0x3 mask
     * tested in executeBindings, so every visibility is recomputed and reapplied.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including the -1 start value; reads under the same lock the
     * writers use.
     */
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
     * Only BR.step is handled, and any other id returns false without touching the binding. A
     * non-Integer value throws ClassCastException at the cast, while null is accepted and later
     * unboxes to 0.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.step == variableId) {
            setStep((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The binding is built with an observed-field count of 0, so there is never a field change to
     * react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores the value before setting bit 0x1, so the pass that sees the bit reads the new value.
     * notifyPropertyChanged informs observers of this binding, and requestRebind schedules
     * executeBindings.
     */
    @Override
    public void setStep(@Nullable Integer Step) {
        this.step = Step;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.step);
        super.requestRebind();
    }

    /**
     * Copies and clears the bits under the lock, so a setStep arriving during this pass sets a
     * fresh bit and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // step is read once, so every comparison below sees the same value even if setStep runs
        // meanwhile.
        Integer step = this.step;
        // safeUnbox(step)
        int stepJavaLangObjectNullSafeUnboxStep = 0;
        // safeUnbox(step) < 3
        boolean stepJavaLangObjectNullSafeUnboxStepInt3 = false;
        // safeUnbox(step) == 0
        boolean stepJavaLangObjectNullSafeUnboxStepInt0 = false;
        // safeUnbox(step) == 4
        boolean stepJavaLangObjectNullSafeUnboxStepInt4 = false;
        // safeUnbox(step) >= 1
        boolean stepJavaLangObjectNullSafeUnboxStepInt1 = false;
        // safeUnbox(step) >= 5
        boolean stepJavaLangObjectNullSafeUnboxStepInt5 = false;
        // safeUnbox(step) == 1
        boolean stepJavaLangObjectNullSafeUnboxStepInt11 = false;
        // safeUnbox(step) == 5
        boolean stepJavaLangObjectNullSafeUnboxStepInt51 = false;
        // safeUnbox(step) >= 2
        boolean stepJavaLangObjectNullSafeUnboxStepInt2 = false;
        // safeUnbox(step) < 2
        boolean stepJavaLangObjectNullSafeUnboxStepInt21 = false;
        // safeUnbox(step) == 2
        boolean stepJavaLangObjectNullSafeUnboxStepInt22 = false;
        // safeUnbox(step) < 5
        boolean stepJavaLangObjectNullSafeUnboxStepInt51E = false;
        // safeUnbox(step) < 1
        boolean stepJavaLangObjectNullSafeUnboxStepInt1E = false;
        // safeUnbox(step) >= 3
        boolean stepJavaLangObjectNullSafeUnboxStepInt3N = false;
        // safeUnbox(step) == 3
        boolean stepJavaLangObjectNullSafeUnboxStepInt31 = false;
        // safeUnbox(step) < 4
        boolean stepJavaLangObjectNullSafeUnboxStepInt4I = false;
        // safeUnbox(step) >= 4
        boolean stepJavaLangObjectNullSafeUnboxStepInt4R = false;

        // Each visibility starts at 0, which is View.VISIBLE, but it is only applied under the
        // same 0x3 test that assigns it.
        int icon6Visibility = 0;
        int icon7Visibility = 0;
        int icon8Visibility = 0;
        int icon9Visibility = 0;
        int icon10Visibility = 0;
        int label1Visibility = 0;
        int icon1Visibility = 0;
        int label2Visibility = 0;
        int icon2Visibility = 0;
        int label3Visibility = 0;
        int icon3Visibility = 0;
        int label4Visibility = 0;
        int icon4Visibility = 0;
        int label5Visibility = 0;
        int icon5Visibility = 0;
        // shared by label6 and label7
        int label6Visibility = 0;
        // Runs when step changed (0x1) or after invalidateAll (0x2). For example, setStep(3) sets
        // 0x1, 0x1 & 0x3 is 0x1, and the block runs; with neither bit set, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {


                // read safeUnbox(step)
                stepJavaLangObjectNullSafeUnboxStep = androidx.databinding.ViewDataBinding.safeUnbox(step);

                // read safeUnbox(step) < 3

                stepJavaLangObjectNullSafeUnboxStepInt3 = (stepJavaLangObjectNullSafeUnboxStep) < (3);

                // read safeUnbox(step) == 0

                stepJavaLangObjectNullSafeUnboxStepInt0 = (stepJavaLangObjectNullSafeUnboxStep) == (0);

                // read safeUnbox(step) == 4

                stepJavaLangObjectNullSafeUnboxStepInt4 = (stepJavaLangObjectNullSafeUnboxStep) == (4);

                // read safeUnbox(step) >= 1

                stepJavaLangObjectNullSafeUnboxStepInt1 = (stepJavaLangObjectNullSafeUnboxStep) >= (1);

                // read safeUnbox(step) >= 5

                stepJavaLangObjectNullSafeUnboxStepInt5 = (stepJavaLangObjectNullSafeUnboxStep) >= (5);

                // read safeUnbox(step) == 1

                stepJavaLangObjectNullSafeUnboxStepInt11 = (stepJavaLangObjectNullSafeUnboxStep) == (1);

                // read safeUnbox(step) == 5

                stepJavaLangObjectNullSafeUnboxStepInt51 = (stepJavaLangObjectNullSafeUnboxStep) == (5);

                // read safeUnbox(step) >= 2

                stepJavaLangObjectNullSafeUnboxStepInt2 = (stepJavaLangObjectNullSafeUnboxStep) >= (2);

                // read safeUnbox(step) < 2

                stepJavaLangObjectNullSafeUnboxStepInt21 = (stepJavaLangObjectNullSafeUnboxStep) < (2);

                // read safeUnbox(step) == 2

                stepJavaLangObjectNullSafeUnboxStepInt22 = (stepJavaLangObjectNullSafeUnboxStep) == (2);

                // read safeUnbox(step) < 5

                stepJavaLangObjectNullSafeUnboxStepInt51E = (stepJavaLangObjectNullSafeUnboxStep) < (5);

                // read safeUnbox(step) < 1

                stepJavaLangObjectNullSafeUnboxStepInt1E = (stepJavaLangObjectNullSafeUnboxStep) < (1);

                // read safeUnbox(step) >= 3

                stepJavaLangObjectNullSafeUnboxStepInt3N = (stepJavaLangObjectNullSafeUnboxStep) >= (3);

                // read safeUnbox(step) == 3

                stepJavaLangObjectNullSafeUnboxStepInt31 = (stepJavaLangObjectNullSafeUnboxStep) == (3);

                // read safeUnbox(step) < 4

                stepJavaLangObjectNullSafeUnboxStepInt4I = (stepJavaLangObjectNullSafeUnboxStep) < (4);

                // read safeUnbox(step) >= 4

                stepJavaLangObjectNullSafeUnboxStepInt4R = (stepJavaLangObjectNullSafeUnboxStep) >= (4);

                // icon8 shows below 3 and icon5 shows at 3 or more, so exactly one of the pair is
                // visible for any step; with step 3, 3 < 3 is false and icon8 is GONE.
                icon8Visibility = stepJavaLangObjectNullSafeUnboxStepInt3 ? View.VISIBLE : View.GONE;
                // label1 is visible for step 4 only. At step 4 it is the single label shown, since
                // the other labels need 0, 1, 2, 3 or 5.
                label1Visibility = stepJavaLangObjectNullSafeUnboxStepInt4 ? View.VISIBLE : View.GONE;
                icon3Visibility = stepJavaLangObjectNullSafeUnboxStepInt1 ? View.VISIBLE : View.GONE;
                // icon2 needs at least 5, so a step above 5, say 7, shows icon1 to icon5 and hides
                // icon6 to icon10 and every label.
                icon2Visibility = stepJavaLangObjectNullSafeUnboxStepInt5 ? View.VISIBLE : View.GONE;
                label4Visibility = stepJavaLangObjectNullSafeUnboxStepInt22 ? View.VISIBLE : View.GONE;
                icon4Visibility = stepJavaLangObjectNullSafeUnboxStepInt2 ? View.VISIBLE : View.GONE;
                label5Visibility = stepJavaLangObjectNullSafeUnboxStepInt31 ? View.VISIBLE : View.GONE;
                icon10Visibility = stepJavaLangObjectNullSafeUnboxStepInt51E ? View.VISIBLE : View.GONE;
                // A null step unboxes to 0, so it shows label6, label7 and icon6 to icon10 and
                // hides icon1 to icon5.
                label6Visibility = stepJavaLangObjectNullSafeUnboxStepInt0 ? View.VISIBLE : View.GONE;
                label3Visibility = stepJavaLangObjectNullSafeUnboxStepInt11 ? View.VISIBLE : View.GONE;
                label2Visibility = stepJavaLangObjectNullSafeUnboxStepInt51 ? View.VISIBLE : View.GONE;
                // A negative step makes every below-threshold icon visible and, since no label
                // equality holds, hides all labels.
                icon6Visibility = stepJavaLangObjectNullSafeUnboxStepInt1E ? View.VISIBLE : View.GONE;
                icon5Visibility = stepJavaLangObjectNullSafeUnboxStepInt3N ? View.VISIBLE : View.GONE;
                icon9Visibility = stepJavaLangObjectNullSafeUnboxStepInt4I ? View.VISIBLE : View.GONE;
                icon1Visibility = stepJavaLangObjectNullSafeUnboxStepInt4R ? View.VISIBLE : View.GONE;
                // Worked case, step 3: icon3, icon4 and icon5 (at least 1, 2, 3) and icon9 and
                // icon10 (below 4, 5) are visible, label5 is the only label shown, and every other
                // view is GONE.
                icon7Visibility = stepJavaLangObjectNullSafeUnboxStepInt21 ? View.VISIBLE : View.GONE;
        }

        // Each of these blocks ORs one of two bits into the local dirtyFlags copy according to a
        // comparison result. The copy lives only for this pass, since mDirtyFlags was already
        // cleared.
        if((dirtyFlags & 0x3L) != 0) {
            if (stepJavaLangObjectNullSafeUnboxStepInt3) {
                dirtyFlags |= 0x2000000L;
            }
            else {
                dirtyFlags |= 0x1000000L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if (stepJavaLangObjectNullSafeUnboxStepInt0) {
                dirtyFlags |= 0x8L;
            }
            else {
                dirtyFlags |= 0x4L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if (stepJavaLangObjectNullSafeUnboxStepInt4) {
                dirtyFlags |= 0x8000000L;
            }
            else {
                dirtyFlags |= 0x4000000L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if (stepJavaLangObjectNullSafeUnboxStepInt1) {
                dirtyFlags |= 0x80000000L;
            }
            else {
                dirtyFlags |= 0x40000000L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if (stepJavaLangObjectNullSafeUnboxStepInt5) {
                dirtyFlags |= 0x2000L;
            }
            else {
                dirtyFlags |= 0x1000L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if (stepJavaLangObjectNullSafeUnboxStepInt11) {
                dirtyFlags |= 0x800000L;
            }
            else {
                dirtyFlags |= 0x400000L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if (stepJavaLangObjectNullSafeUnboxStepInt51) {
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if (stepJavaLangObjectNullSafeUnboxStepInt2) {
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x100L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if (stepJavaLangObjectNullSafeUnboxStepInt21) {
                dirtyFlags |= 0x20000000L;
            }
            else {
                dirtyFlags |= 0x10000000L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if (stepJavaLangObjectNullSafeUnboxStepInt22) {
                dirtyFlags |= 0x80000L;
            }
            else {
                dirtyFlags |= 0x40000L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if (stepJavaLangObjectNullSafeUnboxStepInt51E) {
                dirtyFlags |= 0x20000L;
            }
            else {
                dirtyFlags |= 0x10000L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if (stepJavaLangObjectNullSafeUnboxStepInt1E) {
                dirtyFlags |= 0x800L;
            }
            else {
                dirtyFlags |= 0x400L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if (stepJavaLangObjectNullSafeUnboxStepInt3N) {
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if (stepJavaLangObjectNullSafeUnboxStepInt31) {
                dirtyFlags |= 0x200000000L;
            }
            else {
                dirtyFlags |= 0x100000000L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if (stepJavaLangObjectNullSafeUnboxStepInt4I) {
                dirtyFlags |= 0x200000L;
            }
            else {
                dirtyFlags |= 0x100000L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if (stepJavaLangObjectNullSafeUnboxStepInt4R) {
                dirtyFlags |= 0x8000L;
            }
            else {
                dirtyFlags |= 0x4000L;
            }
        }


        // All seventeen views get their values together, under the same mask as the computation,
        // so no view is ever set from the untouched defaults.
        if ((dirtyFlags & 0x3L) != 0) {
            this.icon6.setVisibility(icon6Visibility);
            this.icon7.setVisibility(icon7Visibility);
            this.icon8.setVisibility(icon8Visibility);
            this.icon9.setVisibility(icon9Visibility);
            this.icon10.setVisibility(icon10Visibility);
            this.label1.setVisibility(label1Visibility);
            this.icon1.setVisibility(icon1Visibility);
            this.label2.setVisibility(label2Visibility);
            this.icon2.setVisibility(icon2Visibility);
            this.label3.setVisibility(label3Visibility);
            this.icon3.setVisibility(icon3Visibility);
            this.label4.setVisibility(label4Visibility);
            this.icon4.setVisibility(icon4Visibility);
            this.label5.setVisibility(label5Visibility);
            this.icon5.setVisibility(icon5Visibility);
            this.label6.setVisibility(label6Visibility);
            // Because label7 reads label6Visibility, the two appear together only at step 0.
            this.label7.setVisibility(label6Visibility);
        }
    }
}

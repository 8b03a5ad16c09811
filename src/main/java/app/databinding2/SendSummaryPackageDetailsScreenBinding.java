/*
 * Binds a form screen with two editable fields, emailInput and passwordInput, to nine string and
 * integer variables. Both fields also write back into their variables through two-way binding.
 * Each setter stores its value, sets one dirty bit (0x1 for actionText up to 0x100 for hint; 0x200
 * is the full invalidate), notifies observers and schedules a rebind. executeBindings then copies
 * the flags, works out character counters, max lengths and button states, and writes only the
 * views whose inputs changed, while typed text reaches setSubtitle or setHint through an
 * InverseBindingListener and feeds the next bind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.BR;
import app.R;

public class SendSummaryPackageDetailsScreenBinding extends LoginFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 12 to 23 are found by id. Slots 0 to 11 have no id entry and are located by their
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.packageDetailsContainer, 12);
        sViewsWithIds.put(R.id.packageDetailsImage, 13);
        sViewsWithIds.put(R.id.packageDetailsTitleText, 14);
        sViewsWithIds.put(R.id.packageDetailsScroll, 15);
        sViewsWithIds.put(R.id.packageDetailsLabelText, 16);
        sViewsWithIds.put(R.id.packageDetailsInputLayout, 17);
        sViewsWithIds.put(R.id.packageDetailsNoteText, 18);
        sViewsWithIds.put(R.id.packageDetailsFieldLayout, 19);
        sViewsWithIds.put(R.id.packageDetailsHintText, 20);
        sViewsWithIds.put(R.id.packageDetailsFrame, 21);
        sViewsWithIds.put(R.id.packageDetailsButtonLayout, 22);
        sViewsWithIds.put(R.id.packageDetailsProgress, 23);
    }

    /**
     * rootLayout4 (slot 0), labelView (slot 2) and countView (slot 4) are kept here instead of
     * being passed to LoginFormBinding. labelView shows the hint counter and countView shows the
     * subtitle counter.
     */
    private final ConstraintLayout rootLayout4;

    // views
    private final TextView labelView;
    private final TextView countView;
    /**
     * Two-way path for emailInput: each text change reads the field as a String and passes it to
     * setSubtitle, which sets bit 0x8 and schedules a rebind.
     */
    private InverseBindingListener inputWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {

            String callbackArg = TextViewBindingAdapter.getTextString(emailInput);
            String oldValue = subtitle;
            SendSummaryPackageDetailsScreenBinding viewDataBindingNullCheck = SendSummaryPackageDetailsScreenBinding.this;
            if (viewDataBindingNullCheck != null) {
                viewDataBindingNullCheck.setSubtitle(callbackArg);
            }
        }
    };
    /**
     * The same path runs from passwordInput into setHint (bit 0x100), which also re-evaluates the
     * button states and the hint counter.
     */
    private InverseBindingListener helperWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {

            String callbackArg = TextViewBindingAdapter.getTextString(passwordInput);
            String oldValue = hint;
            SendSummaryPackageDetailsScreenBinding viewDataBindingNullCheck = SendSummaryPackageDetailsScreenBinding.this;
            if (viewDataBindingNullCheck != null) {
                viewDataBindingNullCheck.setHint(callbackArg);
            }
        }
    };
    /**
     * Overwritten with 0x200 by the invalidateAll call at the end of construction.
     */
    private long mDirtyFlags = -1L;

    public SendSummaryPackageDetailsScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private SendSummaryPackageDetailsScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable objects are tracked. The twenty-one views are
        // positional and many share TextView, so each slot number must match the parent's
        // parameter order.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[22]
                , (ImageView) bindings[13]
                , (FrameLayout) bindings[21]
                , (NestedScrollView) bindings[15]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[19]
                , (AppCompatEditText) bindings[3]
                , (TextView) bindings[18]
                , (Button) bindings[10]
                , (LinearLayout) bindings[17]
                , (EditText) bindings[1]
                , (TextView) bindings[16]
                , (Button) bindings[11]
                , (TextView) bindings[9]
                , (TextView) bindings[5]
                , (ProgressBar) bindings[23]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[20]
                , (TextView) bindings[14]
                , (ConstraintLayout) bindings[12]
        );
        this.titleView.setTag(null);
        this.emailInput.setTag(null);
        this.rootLayout4 = (ConstraintLayout) bindings[0];
        this.rootLayout4.setTag(null);
        this.labelView = (TextView) bindings[2];
        this.labelView.setTag(null);
        this.countView = (TextView) bindings[4];
        this.countView.setTag(null);
        this.submitButton.setTag(null);
        this.passwordInput.setTag(null);
        this.cancelButton.setTag(null);
        this.detailView.setTag(null);
        this.captionView.setTag(null);
        this.counterView.setTag(null);
        this.hintView.setTag(null);
        setRootTag(root);
        // Sets bit 0x200, which every mask in executeBindings includes, so the first bind writes
        // every view and attaches both text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A value of the wrong type throws ClassCastException, and an unknown id returns false.
        // packageDetails has no case here, so it can only be changed through its setter.
        if (BR.actionText == variableId) {
            setActionText((String) variable);
        } else if (BR.errorText == variableId) {
            setErrorText((String) variable);
        } else if (BR.label == variableId) {
            setLabel((String) variable);
        } else if (BR.subtitle == variableId) {
            setSubtitle((String) variable);
        } else if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.colorRes == variableId) {
            setColorRes((Integer) variable);
        } else if (BR.description == variableId) {
            setDescription((String) variable);
        } else if (BR.iconRes == variableId) {
            setIconRes((Integer) variable);
        } else if (BR.hint == variableId) {
            setHint((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActionText(@Nullable String actionText) {
        this.actionText = actionText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.actionText);
        // Like every setter here, this leaves the view update to executeBindings. Setters called
        // before the scheduled bind runs are applied together in that one bind.
        super.requestRebind();
    }

    @Override
    public void setErrorText(@Nullable String errorText) {
        this.errorText = errorText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.errorText);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable String label) {
        this.label = label;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setColorRes(@Nullable Integer colorRes) {
        this.colorRes = colorRes;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.colorRes);
        super.requestRebind();
    }

    @Override
    public void setDescription(@Nullable String description) {
        this.description = description;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.description);
        super.requestRebind();
    }

    /** The package details are the package field's text, which this layout binds as hint. */
    @Override
    public void setPackageDetails(@Nullable String packageDetails) {
        this.packageDetails = packageDetails;
        notifyPropertyChanged(BR.packageDetails);
        // Sets no dirty bit of its own. setHint marks 0x100 and schedules the rebind, so the value
        // reaches passwordInput, both buttons and the hint counter.
        setHint(packageDetails);
    }

    @Override
    public void setIconRes(@Nullable Integer iconRes) {
        this.iconRes = iconRes;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.iconRes);
        super.requestRebind();
    }

    @Override
    public void setHint(@Nullable String hint) {
        this.hint = hint;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.hint);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter running during this bind sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so every view in this pass sees the same
        // values.
        String actionTextGet = this.actionText;
        String errorTextGet = this.errorText;
        String labelGet = this.label;
        String subtitleGet = this.subtitle;
        String titleGet = this.title;
        Integer colorResGet = this.colorRes;
        String descriptionGet = this.description;
        Integer iconResGet = this.iconRes;
        String hintGet = this.hint;

        boolean isHintNotEmpty = false;
        int inputMaxLength = 0;
        int passwordMaxLength = 0;
        String counterText = null;
        String captionText = null;

        // 0x288 covers subtitle, iconRes or a full invalidate. For example, subtitle "  ab " trims
        // to "ab", giving a count of 2; with iconRes 50, character_count receives "2" and "50". A
        // null iconRes unboxes to 0.
        if ((dirtyFlags & 0x288L) != 0) {
            String subtitleTrimmed = null;
            if (subtitleGet != null) {
                subtitleTrimmed = subtitleGet.trim();
            }
            inputMaxLength = ViewDataBinding.safeUnbox(iconResGet);
            int inputTextCount = subtitleTrimmed != null ? subtitleTrimmed.length() : 0;
            // counter built from the trimmed text length and the maximum length
            counterText = this.countView.getResources().getString(R.string.character_count,
                    String.valueOf(inputTextCount), String.valueOf(inputMaxLength));
        }
        // 0x320 covers colorRes, hint or a full invalidate. The caption uses the trimmed hint
        // length and colorRes as the maximum, counting null as 0 for both.
        if ((dirtyFlags & 0x320L) != 0) {
            passwordMaxLength = ViewDataBinding.safeUnbox(colorResGet);
            String hintTrimmed = null;
            if (hintGet != null) {
                hintTrimmed = hintGet.trim();
            }
            int passwordTextCount = hintTrimmed != null ? hintTrimmed.length() : 0;
            captionText = this.labelView.getResources().getString(R.string.character_count,
                    String.valueOf(passwordTextCount), String.valueOf(passwordMaxLength));

            // 0x300 lies inside 0x320, so this runs whenever hint changed or on a full invalidate.
            // The test uses the untrimmed length: a hint of "  " has length 2 and enables the
            // buttons, even though its counter shows 0.
            if ((dirtyFlags & 0x300L) != 0) {
                isHintNotEmpty = (hintGet != null ? hintGet.length() : 0) > 0;
            }
        }
        if ((dirtyFlags & 0x210L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleGet);
        }
        // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so the
        // value inputWatcher just copied out of emailInput is not written back into the field.
        if ((dirtyFlags & 0x208L) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, subtitleGet);
        }
        // emailInput's maximum length comes from iconRes and passwordInput's from colorRes, each
        // unboxed with null treated as 0.
        if ((dirtyFlags & 0x280L) != 0) {
            TextViewBindingAdapter.setMaxLength(this.emailInput, inputMaxLength);
        }
        // Watchers are attached only when bit 0x200 is set, which the constructor's invalidateAll
        // ensures for the first bind. Later binds that touch a single variable leave them in
        // place.
        if ((dirtyFlags & 0x200L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.emailInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, inputWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, helperWatcher);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, captionText);
        }
        if ((dirtyFlags & 0x288L) != 0) {
            TextViewBindingAdapter.setText(this.countView, counterText);
        }
        // submitButton and cancelButton are both enabled only while hint is non-empty, so a null
        // or "" hint disables both.
        if ((dirtyFlags & 0x300L) != 0) {
            this.submitButton.setEnabled(isHintNotEmpty);
            TextViewBindingAdapter.setText(this.passwordInput, hintGet);
            this.cancelButton.setEnabled(isHintNotEmpty);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            TextViewBindingAdapter.setMaxLength(this.passwordInput, passwordMaxLength);
        }
        // Each remaining view mirrors one variable directly (errorText, label, description,
        // actionText) and is rewritten only when that variable's bit or 0x200 is set.
        if ((dirtyFlags & 0x202L) != 0) {
            TextViewBindingAdapter.setText(this.detailView, errorTextGet);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            TextViewBindingAdapter.setText(this.captionView, labelGet);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            TextViewBindingAdapter.setText(this.counterView, descriptionGet);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            TextViewBindingAdapter.setText(this.hintView, actionTextGet);
        }
    }
}

/*
 * Binds thirteen nullable variables to one scrolling form: page and item-count texts, a switch, a
 * pair of selectable options, two text inputs with length counters and a submit button. Each
 * setter stores its value, sets one bit in mDirtyFlags, notifies its BR id and requests a rebind.
 * executeBindings later takes a snapshot of the bits, clears them and recomputes only the view
 * properties whose bit group is set. Every group that writes to a view includes bit 0x2000, which
 * invalidateAll sets, so the call at the end of the constructor refreshes all views and attaches
 * the three inverse listeners that feed edits back into setTitle, setValue and setChecked.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.BR;
import app.R;
import bindings.ViewBindingAdapters;

/**
 * Holds the views that the superclass does not expose and fills them from the binding array. The
 * superclass holds the variable fields and the shared views such as firstInput, secondInput,
 * toggle, submitButton, leftColumn, rightColumn and actionButton.
 */
public class FormBinding extends SelectIndexedOrderDetailsBinding {

    /**
     * Null because no layout is included through the mapBindings include mechanism; the header
     * view in slot 30 is bound by hand in the constructor instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps views that have no binding tag to fixed slots 31 to 34 of the array that mapBindings
     * fills, so the constructor can cast them by index.
     */
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    // Two-way binding: pushes the edited title back into the variable.
    private InverseBindingListener titleInputListener = new InverseBindingListener() {

        // Reads the current text of firstInput and passes it to setTitle, which flags bit 0x4 and
        // requests a rebind, so the typed text comes back into firstInput on the next pass.
        @Override
        public void onChange() {
            String newValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(FormBinding.this.firstInput);
            String oldValue = FormBinding.this.title;
            if(FormBinding.this != null) {
                FormBinding.this.setTitle(newValue);
            }
        }
    };
    /**
     * Feeds secondInput edits into setValue (bit 0x1000), which also updates the input counter and
     * the submit button's enabled state on the next pass.
     */
    private InverseBindingListener summaryInputListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            String newValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(FormBinding.this.secondInput);
            String oldValue = FormBinding.this.value;
            if(FormBinding.this != null) {
                FormBinding.this.setValue(newValue);
            }
        }
    };
    /**
     * Pushes the switch's checked state into setChecked (bit 0x8), so toggling it by hand restyles
     * the form the same way a programmatic setChecked does.
     */
    private InverseBindingListener expandSwitchListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            boolean newValue = FormBinding.this.toggle.isChecked();
            Boolean oldValue = FormBinding.this.checked;
            if(FormBinding.this != null) {
                FormBinding.this.setChecked(newValue);
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x2000
     * before any pass runs. All reads and writes happen inside synchronized(this), so setters on
     * any thread and the binding pass do not lose bits.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ScrollView rootLayout;
    @NonNull
    private final TextView itemCountText;
    @NonNull
    private final TextView activeLabel;
    @NonNull
    private final TextView firstOptionTitle;
    @NonNull
    private final ImageView firstOptionIcon;
    @NonNull
    private final LinearLayout activeInfoLayout;
    @NonNull
    private final ImageView firstOptionIndicator;
    @NonNull
    private final TextView secondOptionTitle;
    @NonNull
    private final ImageView firstOptionMark;
    @NonNull
    private final LinearLayout headerLayout;
    @NonNull
    private final LinearLayout activeDetailsLayout;
    @NonNull
    private final TextView hintText;
    /**
     * Null when slot 30 holds no view, so any use of it must check for null.
     */
    @Nullable
    private final HeaderBinding headerBinding;
    @NonNull
    private final ImageView selectedMark;
    @NonNull
    private final MaterialButton secondOptionButton;
    @NonNull
    private final LinearLayout inputSection;
    @NonNull
    private final TextView inputCounter;
    @NonNull
    private final TextView titleCounter;
    @NonNull
    private final LinearLayout completeLayout;
    @NonNull
    private final TextView itemCountLabel;
    @NonNull
    private final TextView summaryText;
    @NonNull
    private final LinearLayout multipleItemsLayout;
    @NonNull
    private final TextView summaryFooterText;
    @NonNull
    private final FrameLayout switchContainer;

    static {
        // Slots 31 to 34 lie above the tagged views, which fill slots 0 to 30, so the 35-slot
        // array passed to mapBindings covers all of them.
        viewIds.put(R.id.topImage, 31);
        viewIds.put(R.id.middleFrame, 32);
        viewIds.put(R.id.headingText, 33);
        viewIds.put(R.id.bottomFrame, 34);
    }

    /**
     * Public entry point: mapBindings walks the inflated root and fills a 35-slot array of views,
     * which the private constructor then unpacks by index.
     */
    public FormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, includes, viewIds));
    }

    /**
     * Slot indices must match the layout's binding tags and the viewIds table; a mismatched index
     * shows up as a ClassCastException here or a null view.
     */
    private FormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the shared views and stores them in its own fields, which this
        // constructor then uses directly by name.
        super(bindingComponent, root, 0, (ImageView) bindings[31], (Button) bindings[29], (FrameLayout) bindings[34],
                (AppCompatEditText) bindings[27], (TextView) bindings[33], (LinearLayout) bindings[11],
                (LinearLayout) bindings[16], (FrameLayout) bindings[32], (AppCompatEditText) bindings[25],
                (MaterialButton) bindings[19], (SwitchCompat) bindings[9], (View) bindings[31], (View) bindings[11], (View) bindings[16],
                (View) bindings[19], (android.widget.EditText) bindings[25], (Button) bindings[29]);
        // Clears the binding tag that mapBindings relied on, so the view's tag is free for other
        // uses after binding.
        submitButton.setTag(null);
        firstInput.setTag(null);
        rootLayout = (ScrollView) bindings[0];
        rootLayout.setTag(null);
        itemCountText = (TextView) bindings[1];
        itemCountText.setTag(null);
        activeLabel = (TextView) bindings[10];
        activeLabel.setTag(null);
        firstOptionTitle = (TextView) bindings[12];
        firstOptionTitle.setTag(null);
        firstOptionIcon = (ImageView) bindings[13];
        firstOptionIcon.setTag(null);
        activeInfoLayout = (LinearLayout) bindings[14];
        activeInfoLayout.setTag(null);
        firstOptionIndicator = (ImageView) bindings[15];
        firstOptionIndicator.setTag(null);
        secondOptionTitle = (TextView) bindings[17];
        secondOptionTitle.setTag(null);
        firstOptionMark = (ImageView) bindings[18];
        firstOptionMark.setTag(null);
        headerLayout = (LinearLayout) bindings[2];
        headerLayout.setTag(null);
        activeDetailsLayout = (LinearLayout) bindings[20];
        activeDetailsLayout.setTag(null);
        hintText = (TextView) bindings[21];
        hintText.setTag(null);
        Object headerView = bindings[30];
        // The header is bound through its own binding class, so its views are managed there and
        // not by this pass.
        headerBinding = headerView != null ? HeaderBinding.bind((View) headerView) : null;
        selectedMark = (ImageView) bindings[22];
        selectedMark.setTag(null);
        secondOptionButton = (MaterialButton) bindings[23];
        secondOptionButton.setTag(null);
        inputSection = (LinearLayout) bindings[24];
        inputSection.setTag(null);
        inputCounter = (TextView) bindings[26];
        inputCounter.setTag(null);
        titleCounter = (TextView) bindings[28];
        titleCounter.setTag(null);
        completeLayout = (LinearLayout) bindings[3];
        completeLayout.setTag(null);
        itemCountLabel = (TextView) bindings[4];
        itemCountLabel.setTag(null);
        summaryText = (TextView) bindings[5];
        summaryText.setTag(null);
        multipleItemsLayout = (LinearLayout) bindings[6];
        multipleItemsLayout.setTag(null);
        summaryFooterText = (TextView) bindings[7];
        summaryFooterText.setTag(null);
        switchContainer = (FrameLayout) bindings[8];
        switchContainer.setTag(null);
        leftColumn.setTag(null);
        rightColumn.setTag(null);
        secondInput.setTag(null);
        actionButton.setTag(null);
        toggle.setTag(null);
        // Records this binding on the root view so that the root can later be resolved back to
        // this binding object.
        setRootTag(root);
        // Sets only bit 0x2000, which every view-writing mask below includes, so the first
        // executeBindings pass writes every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void setStep(@Nullable Integer value) {
        this.step = value;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }

        // Notifies BR.pageCount, the same id that setVariable routes to this setter.
        notifyPropertyChanged(BR.pageCount);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean value) {
        this.enabled = value;
        synchronized(this) {
            mDirtyFlags |= 0x2;
        }

        notifyPropertyChanged(BR.ready);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String value) {
        this.title = value;
        synchronized(this) {
            mDirtyFlags |= 0x4;
        }

        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setChecked(@Nullable Boolean value) {
        this.checked = value;
        synchronized(this) {
            mDirtyFlags |= 0x8;
        }

        notifyPropertyChanged(BR.active);
        super.requestRebind();
    }

    @Override
    public void setHint(@Nullable String value) {
        this.hint = value;
        synchronized(this) {
            mDirtyFlags |= 0x10;
        }

        notifyPropertyChanged(BR.hint);
        super.requestRebind();
    }

    @Override
    public void setRequired(@Nullable Boolean value) {
        this.required = value;
        synchronized(this) {
            mDirtyFlags |= 0x20;
        }

        notifyPropertyChanged(BR.expanded);
        super.requestRebind();
    }

    @Override
    public void setVisible(@Nullable Boolean value) {
        this.visible = value;
        synchronized(this) {
            mDirtyFlags |= 0x40;
        }

        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String value) {
        this.subtitle = value;
        synchronized(this) {
            mDirtyFlags |= 0x80;
        }

        notifyPropertyChanged(BR.summary);
        super.requestRebind();
    }

    @Override
    public void setCount(@Nullable Integer value) {
        this.count = value;
        synchronized(this) {
            mDirtyFlags |= 0x100;
        }

        notifyPropertyChanged(BR.itemCount);
        super.requestRebind();
    }

    @Override
    public void setMin(@Nullable Integer value) {
        this.min = value;
        synchronized(this) {
            mDirtyFlags |= 0x200;
        }

        notifyPropertyChanged(BR.minLength);
        super.requestRebind();
    }

    @Override
    public void setMax(@Nullable Integer value) {
        this.max = value;
        synchronized(this) {
            mDirtyFlags |= 0x400;
        }

        notifyPropertyChanged(BR.total);
        super.requestRebind();
    }

    @Override
    public void setMaxLength(@Nullable Integer value) {
        this.maxLength = value;
        synchronized(this) {
            mDirtyFlags |= 0x800;
        }

        notifyPropertyChanged(BR.limit);
        super.requestRebind();
    }

    @Override
    public void setValue(@Nullable String value) {
        this.value = value;
        synchronized(this) {
            mDirtyFlags |= 0x1000;
        }

        notifyPropertyChanged(BR.input);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a setter called during this pass sets
        // a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // The fields are copied into locals once, so each pass works on one consistent set of
        // values even if a setter runs meanwhile.
        Integer pageCount = this.step;
        Boolean ready = this.enabled;
        String title = this.title;
        Boolean active = this.checked;
        String hint = this.hint;
        Boolean expanded = this.required;
        Boolean selected = this.visible;
        String summary = this.subtitle;
        Integer itemCount = this.count;
        Integer minLength = this.min;
        Integer total = this.max;
        Integer limit = this.maxLength;
        String input = this.value;
        // Starts as GONE (8); the selection block below sets it to VISIBLE only when the second
        // option is chosen.
        int secondOptionVisibility = 8;
        String pageLabel;
        int completeVisibility;
        String headerCountStr;
        String headerPages;
        int multipleItemsVisibility;
        // Mask 0x2101 covers step (0x1), count (0x100) and a full rebind; either variable can
        // change whether completeLayout shows.
        if((dirtyFlags & 0x2101L) != 0L) {
            if((dirtyFlags & 0x2001L) != 0L) {
                // A null pageCount is passed to the format as is, so the resulting text depends on
                // how the format string treats a null argument.
                pageLabel = toggle.getResources().getString(R.string.pageCountFormat, pageCount);
            }
            else {
                pageLabel = null;
            }

            long itemCountDirty = dirtyFlags & 0x2100L;
            if(itemCountDirty != 0L) {
                headerCountStr = this.itemCountText.getResources().getString(R.string.itemCountFormat, itemCount);
                headerPages = itemCountLabel.getResources().getString(R.string.itemCountLabelFormat, itemCount);
                int entriesVisible;
                // safeUnbox turns a null count into 0, so the layout is visible for null, 0, 3 and
                // so on, and hidden only for exactly 1; for example count 3 gives VISIBLE (0) and
                // count 1 gives GONE (8).
                if(ViewDataBinding.safeUnbox(itemCount) != 1) {
                    entriesVisible = 1;
                }
                else {
                    entriesVisible = 0;
                }
                if(itemCountDirty != 0L) {
                    dirtyFlags |= entriesVisible != 0 ? 562949953421312L : 281474976710656L;
                }
                if(entriesVisible != 0) {
                    multipleItemsVisibility = 0;
                }
                else {
                    multipleItemsVisibility = 8;
                }
            }
            else {
                multipleItemsVisibility = 0;
                headerCountStr = null;
                headerPages = null;
            }

            int countMatchesPages;
            // Compares the boxed values with equals, and two nulls count as equal; step 2 and
            // count 2 show completeLayout, while step 2 and count 3 hide it.
            if(itemCount == null ? pageCount == null : itemCount.equals(pageCount)) {
                countMatchesPages = 1;
            }
            else {
                countMatchesPages = 0;
            }
            if((dirtyFlags & 0x2101L) != 0L) {
                dirtyFlags |= countMatchesPages != 0 ? 8796093022208L : 4398046511104L;
            }
            if(countMatchesPages != 0) {
                completeVisibility = 0;
            }
            else {
                completeVisibility = 8;
            }
        }
        else {
            completeVisibility = 0;
            multipleItemsVisibility = 0;
            headerCountStr = null;
            pageLabel = null;
            headerPages = null;
        }

        boolean readyValue;
        int minLengthValue;
        Drawable summaryInputBackground;
        // Mask 0x320a covers enabled, min, value and a full rebind, the inputs of the length test
        // further down, so readyValue and minLengthValue are loaded here for it.
        if((dirtyFlags & 0x320aL) != 0L) {
            readyValue = ViewDataBinding.safeUnbox(ready);
            minLengthValue = ViewDataBinding.safeUnbox(minLength);
            if((dirtyFlags & 0x2002L) != 0L) {
                dirtyFlags |= readyValue ? 144115188075855872L : 72057594037927936L;
            }
            // Only a change of enabled (or a full rebind) picks a new drawable, so changing min or
            // value alone leaves the background as it was.
            if((dirtyFlags & 0x2002L) != 0L) {
                summaryInputBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(secondInput.getContext(),
                        readyValue ? R.drawable.inputBackgroundReady : R.drawable.inputBackgroundDefault);
            }
            else {
                summaryInputBackground = null;
            }
        }
        else {
            readyValue = false;
            minLengthValue = 0;
            summaryInputBackground = null;
        }

        String titleCounterText;
        int limitValue;
        // Mask 0x2804 covers title, maxLength and a full rebind, the two inputs of the title
        // counter.
        if((dirtyFlags & 0x2804L) != 0L) {
            String nonNullTitle;
            if(title != null) {
                // The counter counts the trimmed title: "  ab " becomes "ab", so with limit 10 the
                // format gets "2" and "10"; a null title counts as 0 and a null limit as 0.
                nonNullTitle = title.trim();
            }
            else {
                nonNullTitle = null;
            }
            limitValue = ViewDataBinding.safeUnbox(limit);
            int titleLength = nonNullTitle != null ? nonNullTitle.length() : 0;
            String limitString = String.valueOf(limitValue);
            String titleLengthString = String.valueOf(titleLength);
            titleCounterText = titleCounter.getResources().getString(R.string.lengthCounterFormat, titleLengthString, limitString);
        }
        else {
            limitValue = 0;
            titleCounterText = null;
        }

        long activeDirty = dirtyFlags & 0x2008L;
        int switchContainerTint;
        boolean inputsEnabled;
        int activeVisibility;
        int inactiveVisibility;
        float inputSectionAlpha;
        int activeLabelColor;
        int switchTextColor;
        boolean activeValue;
        // Mask 0x2008 is checked only, plus a full rebind; a null checked value unboxes to false
        // and gives the unchecked styling.
        if(activeDirty != 0L) {
            activeValue = ViewDataBinding.safeUnbox(active);
            if(activeDirty != 0L) {
                long flags;
                long lastFlag;
                if(activeValue) {
                    flags = dirtyFlags | 0x8000L | 0x8000000L | 0x20000000L | 0x80000000L | 0x800000000L;
                    lastFlag = 2199023255552L;
                }
                else {
                    flags = dirtyFlags | 0x4000L | 0x4000000L | 0x10000000L | 0x40000000L | 0x400000000L;
                    lastFlag = 1099511627776L;
                }
                dirtyFlags = flags | lastFlag;
            }
            activeLabelColor = ViewDataBinding.getColorFromResource(activeLabel, activeValue ? R.color.mutedText : R.color.labelText);
            boolean notActive = !activeValue;
            // When checked, the input section fades to 0.4 alpha, activeInfoLayout and
            // activeDetailsLayout become VISIBLE and both option columns become GONE; when
            // unchecked it is the reverse at full opacity.
            inputSectionAlpha = activeValue ? 0.4F : 1.0F;
            activeVisibility = activeValue ? 0 : 8;
            inactiveVisibility = activeValue ? 8 : 0;
            switchTextColor = ViewDataBinding.getColorFromResource(toggle, activeValue ? R.color.highlightText : R.color.switchText);
            if(activeValue) {
                switchContainerTint = ViewDataBinding.getColorFromResource(switchContainer, R.color.accentTint);
            }
            else {
                switchContainerTint = ViewDataBinding.getColorFromResource(switchContainer, R.color.neutralTint);
            }
            // The inputs and activeLabel are enabled only while the switch is off, so checking it
            // locks both text fields.
            inputsEnabled = ViewDataBinding.safeUnbox(Boolean.valueOf(notActive));
        }
        else {
            inputsEnabled = false;
            inputSectionAlpha = 0.0F;
            inactiveVisibility = 0;
            activeLabelColor = 0;
            activeVisibility = 0;
            switchTextColor = 0;
            switchContainerTint = 0;
            activeValue = false;
        }

        long expandedDirty = dirtyFlags & 0x2020L;
        String confirmButtonText;
        if(expandedDirty != 0L) {
            // A null or false required gives the collapsed label; only a true value gives the
            // expanded one.
            boolean notExpanded = !ViewDataBinding.safeUnbox(expanded);
            if(expandedDirty != 0L) {
                dirtyFlags |= notExpanded ? 2305843009213693952L : 1152921504606846976L;
            }
            if(notExpanded) {
                confirmButtonText = submitButton.getResources().getString(R.string.buttonTextCollapsed);
            }
            else {
                confirmButtonText = submitButton.getResources().getString(R.string.buttonTextExpanded);
            }
        }
        else {
            confirmButtonText = null;
        }

        int firstIconTint;
        int secondOptionTint;
        Drawable secondOptionBackground;
        int firstOptionTint;
        Drawable firstIndicatorDrawable;
        int secondTitleColor;
        boolean notSelected;
        Drawable firstOptionBackground;
        int firstTitleColor;
        Drawable firstIconDrawable;
        int selectedVisibility;
        // Mask 0x2050 covers visible and hint (plus a full rebind) because the hint text below
        // also depends on the selection state computed here.
        if((dirtyFlags & 0x2050L) != 0L) {
            // A null visible unboxes to false, which selects the second option's styling.
            boolean contactSelected = ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0x2040L) != 0L) {
                long flags;
                long lastFlag;
                if(contactSelected) {
                    flags = dirtyFlags | 0x80000L | 0x2000000L | 0x200000000L | 0x8000000000L | 0x8000000000000L | 0x20000000000000L;
                    lastFlag = 36028797018963968L;
                }
                else {
                    flags = dirtyFlags | 0x40000L | 0x1000000L | 0x100000000L | 0x4000000000L | 0x4000000000000L | 0x10000000000000L;
                    lastFlag = 18014398509481984L;
                }
                dirtyFlags = flags | lastFlag;
            }

            long selectedDirty = dirtyFlags & 0x2040L;
            if(selectedDirty != 0L) {
                if(contactSelected) {
                    firstIconTint = ViewDataBinding.getColorFromResource(firstOptionIcon, R.color.highlightText);
                }
                else {
                    firstIconTint = ViewDataBinding.getColorFromResource(firstOptionIcon, R.color.regularText);
                }
                if(contactSelected) {
                    selectedVisibility = 0;
                }
                else {
                    selectedVisibility = 8;
                }
                // Both branches tint leftColumn; only the colour resource differs, accent when
                // selected and neutral otherwise.
                LinearLayout tintTarget;
                int tintColorId;
                if(contactSelected) {
                    tintTarget = this.leftColumn;
                    tintColorId = R.color.accentTint;
                }
                else {
                    tintTarget = this.leftColumn;
                    tintColorId = R.color.neutralTint;
                }
                firstOptionTint = ViewDataBinding.getColorFromResource(tintTarget, tintColorId);
                if(contactSelected) {
                    firstTitleColor = ViewDataBinding.getColorFromResource(firstOptionTitle, R.color.highlightText);
                }
                else {
                    firstTitleColor = ViewDataBinding.getColorFromResource(firstOptionTitle, R.color.regularText);
                }
                if(contactSelected) {
                    firstIndicatorDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(firstOptionIndicator.getContext(), R.drawable.optionIconSelected);
                }
                else {
                    firstIndicatorDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(firstOptionIndicator.getContext(), R.drawable.optionIconUnselected);
                }
                if(contactSelected) {
                    firstOptionBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.leftColumn.getContext(), R.drawable.optionBackgroundSelected);
                }
                else {
                    firstOptionBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.leftColumn.getContext(), R.drawable.optionBackgroundUnselected);
                }
                if(contactSelected) {
                    firstIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(firstOptionIcon.getContext(), R.drawable.optionIconSelected);
                }
                else {
                    firstIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(firstOptionIcon.getContext(), R.drawable.optionIconUnselected);
                }
            }
            else {
                firstOptionBackground = null;
                firstIconDrawable = null;
                firstIconTint = 0;
                selectedVisibility = 0;
                firstOptionTint = 0;
                firstTitleColor = 0;
                firstIndicatorDrawable = null;
            }

            // The second option mirrors the first: it is highlighted, accent-tinted and given the
            // selected background exactly when the first is not.
            notSelected = !contactSelected;
            if(selectedDirty != 0L) {
                long flags;
                long lastFlag;
                if(notSelected) {
                    flags = dirtyFlags | 0x20000L | 0x800000L | 0x2000000000L;
                    lastFlag = 576460752303423488L;
                }
                else {
                    flags = dirtyFlags | 0x10000L | 0x400000L | 0x1000000000L;
                    lastFlag = 288230376151711744L;
                }
                dirtyFlags = flags | lastFlag;
            }
            if((dirtyFlags & 0x2050L) != 0L) {
                long flags;
                long lastFlag;
                if(notSelected) {
                    flags = dirtyFlags | 0x200000L;
                    lastFlag = 35184372088832L;
                }
                else {
                    flags = dirtyFlags | 0x100000L;
                    lastFlag = 17592186044416L;
                }
                dirtyFlags = flags | lastFlag;
            }
            // Styling is applied only under 0x2040, so a change to hint alone reaches this block
            // but leaves these values at their defaults and does not write them.
            if((dirtyFlags & 0x2040L) != 0L) {
                if(notSelected) {
                    // Only this branch raises the visibility, so secondOptionButton and
                    // actionButton show when the second option is chosen and keep the initial GONE
                    // when the first is.
                    secondOptionVisibility = 0;
                }
                secondOptionBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(rightColumn.getContext(),
                        notSelected ? R.drawable.optionBackgroundSelected : R.drawable.optionBackgroundUnselected);
                if(notSelected) {
                    secondTitleColor = ViewDataBinding.getColorFromResource(secondOptionTitle, R.color.highlightText);
                }
                else {
                    secondTitleColor = ViewDataBinding.getColorFromResource(secondOptionTitle, R.color.regularText);
                }
                if(notSelected) {
                    secondOptionTint = ViewDataBinding.getColorFromResource(rightColumn, R.color.accentTint);
                }
                else {
                    secondOptionTint = ViewDataBinding.getColorFromResource(rightColumn, R.color.neutralTint);
                }
            }
            else {
                secondOptionBackground = null;
                secondTitleColor = 0;
                secondOptionTint = 0;
                secondOptionVisibility = 0;
            }
        }
        else {
            firstTitleColor = 0;
            firstIconDrawable = null;
            secondOptionBackground = null;
            firstOptionBackground = null;
            notSelected = false;
            firstIconTint = 0;
            secondTitleColor = 0;
            secondOptionTint = 0;
            secondOptionVisibility = 0;
            selectedVisibility = 0;
            firstOptionTint = 0;
            firstIndicatorDrawable = null;
        }

        String totalString;
        int totalValue;
        // Mask 0x3400 covers max, value and a full rebind; totalString is needed by the input
        // counter in the next block, which uses the same mask.
        if((dirtyFlags & 0x3400L) != 0L) {
            totalValue = ViewDataBinding.safeUnbox(total);
            totalString = String.valueOf(totalValue);
        }
        else {
            totalString = null;
            totalValue = 0;
        }

        boolean minLengthReached;
        String inputCounterText;
        if((dirtyFlags & 0x360aL) != 0L) {
            long readyDirty = dirtyFlags & 0x320aL;
            if(readyDirty != 0L) {
                // The length test uses the raw length, while the counter below uses the trimmed
                // length: for " ab " the test sees 4 and the counter shows 2.
                boolean hasInput = input != null;
                int inputLength;
                if(input != null) {
                    inputLength = input.length();
                }
                else {
                    inputLength = 0;
                }
                // The test passes only when enabled is true, value is non-null and its length is
                // at least min; with enabled true, min 5 and value "abc" it fails because 3 < 5. A
                // null min counts as 0, so any non-null value passes once enabled.
                minLengthReached = readyValue & hasInput & inputLength >= minLengthValue;
                if(readyDirty != 0L) {
                    // When the test fails, this sets the high bit checked in the block below,
                    // which reloads the checked state so the submit button can fall back to it.
                    dirtyFlags |= minLengthReached ? 140737488355328L : 70368744177664L;
                }
            }
            else {
                minLengthReached = false;
            }
            if((dirtyFlags & 0x3400L) != 0L) {
                String nonNullInput;
                if(input != null) {
                    nonNullInput = input.trim();
                }
                else {
                    nonNullInput = null;
                }
                String inputLengthString = String.valueOf(nonNullInput != null ? nonNullInput.length() : 0);
                inputCounterText = inputCounter.getResources().getString(R.string.lengthCounterFormat, inputLengthString, totalString);
            }
            else {
                inputCounterText = null;
            }
        }
        else {
            inputCounterText = null;
            minLengthReached = false;
        }

        // Reached after a failed length test; it reloads activeValue from checked even when
        // checked did not change in this pass, because activeValue is otherwise false outside the
        // 0x2008 block.
        if((dirtyFlags & 0x400000000000L) != 0L) {
            activeValue = ViewDataBinding.safeUnbox(active);
            if((dirtyFlags & 0x2008L) != 0L) {
                long flags;
                long lastFlag;
                if(activeValue) {
                    flags = dirtyFlags | 0x8000L | 0x8000000L | 0x20000000L | 0x80000000L | 0x800000000L;
                    lastFlag = 2199023255552L;
                }
                else {
                    flags = dirtyFlags | 0x4000L | 0x4000000L | 0x10000000L | 0x40000000L | 0x400000000L;
                    lastFlag = 1099511627776L;
                }
                dirtyFlags = flags | lastFlag;
            }
        }

        long hintDirty = dirtyFlags & 0x2050L;
        String secondTitleText;
        // With the first option selected, secondOptionTitle and hintText both show the placeholder
        // string; otherwise the second title shows hint and hintText keeps hint as given.
        if(hintDirty != 0L) {
            if(notSelected) {
                secondTitleText = hint;
            }
            else {
                secondTitleText = secondOptionTitle.getResources().getString(R.string.placeholderText);
            }
            if(!notSelected) {
                hint = hintText.getResources().getString(R.string.placeholderText);
            }
        }
        else {
            secondTitleText = null;
            hint = null;
        }

        long enabledDirty = dirtyFlags & 0x320aL;
        // The button is enabled when the length test passes, or else when the switch is checked;
        // for example enabled true, min 5, value "abc" and checked true gives enabled.
        boolean confirmEnabled = enabledDirty != 0L ? minLengthReached ? true : activeValue : false;
        if(enabledDirty != 0L) {
            submitButton.setEnabled(confirmEnabled);
        }
        if((dirtyFlags & 0x2020L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(submitButton, confirmButtonText);
        }
        if((dirtyFlags & 0x2008L) != 0L) {
            // From here the computed values are written to views, each under the same mask that
            // guarded its computation above.
            firstInput.setEnabled(inputsEnabled);
            activeLabel.setEnabled(inputsEnabled);
            activeLabel.setTextColor(activeLabelColor);
            activeInfoLayout.setVisibility(activeVisibility);
            activeDetailsLayout.setVisibility(activeVisibility);
            this.leftColumn.setVisibility(inactiveVisibility);
            rightColumn.setVisibility(inactiveVisibility);
            secondInput.setEnabled(inputsEnabled);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(toggle, activeValue);
            toggle.setTextColor(switchTextColor);
            // setAlpha and setBackgroundTintList need API 11 and API 21, so on older devices the
            // alpha or tint is skipped while the rest of the styling still applies.
            if(ViewDataBinding.getBuildSdkInt() >= 11) {
                inputSection.setAlpha(inputSectionAlpha);
            }
            if(ViewDataBinding.getBuildSdkInt() >= 21) {
                switchContainer.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(switchContainerTint));
            }
        }
        // The title's maxLength applies both to firstInput and to titleCounter itself, so a
        // counter text longer than the limit would be cut off.
        if((0x2800L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(firstInput, limitValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(titleCounter, limitValue);
        }
        if((0x2004L & dirtyFlags) != 0L) {
            // On a two-way edit this writes back the same text that the title listener just read
            // from firstInput.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(firstInput, title);
        }
        // Listeners are attached only on a full rebind (bit 0x2000 alone), so they stay in place
        // across ordinary passes and are set again after each invalidateAll.
        if((0x2000L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(firstInput, null, null, null, titleInputListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(secondInput, null, null, null, summaryInputListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(toggle, null, expandSwitchListener);
        }
        // The count texts and multipleItemsLayout are written only under 0x2100, not on a
        // step-only change, because the values for them are computed only when count changes.
        if((dirtyFlags & 0x2100L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemCountText, headerCountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(itemCountLabel, headerPages);
            multipleItemsLayout.setVisibility(multipleItemsVisibility);
        }
        // Applies the whole selection styling to both options in one step, so the two columns
        // never show mixed states after a pass.
        if((dirtyFlags & 0x2040L) != 0L) {
            firstOptionTitle.setTextColor(firstTitleColor);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(firstOptionIcon, firstIconDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(firstOptionIndicator, firstIndicatorDrawable);
            secondOptionTitle.setTextColor(secondTitleColor);
            firstOptionMark.setVisibility(selectedVisibility);
            selectedMark.setVisibility(selectedVisibility);
            secondOptionButton.setVisibility(secondOptionVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.leftColumn, firstOptionBackground);
            ViewBindingAdapters.setBackgroundTint(this.leftColumn, firstOptionTint);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(rightColumn, secondOptionBackground);
            ViewBindingAdapters.setBackgroundTint(rightColumn, secondOptionTint);
            actionButton.setVisibility(secondOptionVisibility);
            // The image tint list needs API 21; below that the icon keeps its drawable's own
            // colours.
            if(ViewDataBinding.getBuildSdkInt() >= 21) {
                firstOptionIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(firstIconTint));
            }
        }
        if(hintDirty != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(secondOptionTitle, secondTitleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(hintText, hint);
        }
        // The total limit is applied to inputCounter as well as secondInput, the same pairing as
        // the title limit above.
        if((0x2400L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(inputCounter, totalValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(secondInput, totalValue);
        }
        if((dirtyFlags & 0x3400L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(inputCounter, inputCounterText);
        }
        if((dirtyFlags & 0x2804L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleCounter, titleCounterText);
        }
        // Written under the wider 0x2101 mask because the visibility depends on both step and
        // count.
        if((dirtyFlags & 0x2101L) != 0L) {
            completeLayout.setVisibility(completeVisibility);
        }
        if((0x2080L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(summaryText, summary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(summaryFooterText, summary);
        }
        if((dirtyFlags & 0x2002L) != 0L) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(secondInput, summaryInputBackground);
        }
        // Mask 0x3000 covers value and a full rebind, so edits echoed back from
        // summaryInputListener rewrite secondInput here.
        if((0x3000L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(secondInput, input);
        }
        if((dirtyFlags & 0x2001L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(toggle, pageLabel);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if(BR.pageCount == variableId) {
            setStep((Integer) variable);
        }
        else if(BR.ready == variableId) {
            setEnabled((Boolean) variable);
        }
        else if(BR.title == variableId) {
            setTitle((String) variable);
        }
        else if(BR.active == variableId) {
            setChecked((Boolean) variable);
        }
        else if(BR.hint == variableId) {
            setHint((String) variable);
        }
        else if(BR.expanded == variableId) {
            setRequired((Boolean) variable);
        }
        else if(BR.selected == variableId) {
            setVisible((Boolean) variable);
        }
        else if(BR.summary == variableId) {
            setSubtitle((String) variable);
        }
        else if(BR.itemCount == variableId) {
            setCount((Integer) variable);
        }
        else if(BR.minLength == variableId) {
            setMin((Integer) variable);
        }
        else if(BR.total == variableId) {
            setMax((Integer) variable);
        }
        else if(BR.limit == variableId) {
            setMaxLength((Integer) variable);
        }
        else {
            if(BR.input != variableId) {
                return false;
            }

            setValue((String) variable);
        }

        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
            else {
                return false;
            }

        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2000L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        boolean dataUpdate = false;

        return dataUpdate;
    }
}

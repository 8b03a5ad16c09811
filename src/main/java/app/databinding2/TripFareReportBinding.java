/*
 * Binds a trip fare report layout to a TripBillViewModel and wraps an included button layout whose
 * binding is exposed as content. Three LiveData values from the view model are observed.
 * ratingDialogVisible drives the container's visibility. The loading state enables the input field
 * and shows the included root. comment is bound both ways with the input field through a text
 * watcher. Observable changes, the item setter and invalidateAll each set dirty bits, and
 * executeBindings applies the affected views before running the included binding's own pending
 * work.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.textfield.TextInputEditText;

import app.BR;
import app.R;
import trip.TripBillViewModel;

public class TripFareReportBinding extends CircularItemBinding  {

    /**
     * The include table has four slots, the same count passed to mapBindings. It records the one
     * layout included under root index 0.
     */
    @Nullable
    private static final IncludedLayouts BUTTON_INCLUDES = new IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray sparseViewIds;
    @NonNull
    private final CircularRevealLinearLayout containerLayout;
    @NonNull
    private final TextInputEditText inputField;

    // Writes the edited text back to the view model's comment
    private InverseBindingListener textAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String content = TextViewBindingAdapter.getTextString(inputField);
            MutableLiveData<String> viewModelComment = null;
            // Reads item when the text changes, so a later setItem redirects the edits that
            // follow.
            TripBillViewModel viewModel = item;
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelCommentJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelComment = viewModel.getComment();

                viewModelCommentJavaLangObjectNull = (viewModelComment) != (null);
                if (viewModelCommentJavaLangObjectNull) {
                    viewModelComment.setValue(content);
                }
            }
        }
    };
    private long dirtyFlags = -1;
    static {
        // Declares that the included layout sits under index 0 and that its binding goes into slot
        // 2. The constructor reads slot 2 as the InnerInfoBinding.
        BUTTON_INCLUDES.setIncludes(0,
            new String[]{"gartara_new_button"},
            new int[]{2},
            new int[]{R.layout.gartara_new_button});
        sparseViewIds = new SparseIntArray();
        // The container id fills slot 3, which the superclass receives as its layout.
        sparseViewIds.put(R.id.container, 3);
    }

    public TripFareReportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, BUTTON_INCLUDES, sparseViewIds));
    }
    private TripFareReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 reserves observer slots 0 to 3, matching the cases handled in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (CircularRevealLinearLayout) bindings[3]
            , (InnerInfoBinding) bindings[2]
            );
        this.containerLayout = (CircularRevealLinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.inputField = (TextInputEditText) bindings[1];
        this.inputField.setTag(null);
        // Registers content as a child binding, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.content);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 marks a full rebind. The included binding keeps its own flags, so it has to
                // be invalidated separately.
                dirtyFlags = 0x20L;
        }
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because executeBindings runs that
        // work.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((TripBillViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable TripBillViewModel Item) {
        this.item = Item;
        synchronized(this) {
            // The item bit 0x10 appears in the masks 0x31, 0x32 and 0x38, so a new view model
            // re-reads and re-registers all three LiveData values.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the included binding so that it can observe LiveData of its own.
        this.content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 1 and 3 match the updateLiveDataRegistration calls for ratingDialogVisible, the
        // loading state and comment. Slot 2 is routed to the included binding's handler.
        switch (localFieldId) {
            case 0 :
                return onContainerVisibleChanged((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onInputEnabledChanged((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onIncludedChanged((InnerInfoBinding) object, fieldId);
            case 3 :
                return onTextChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onContainerVisibleChanged(LiveData<Boolean> LiveData, int fieldId) {
        // Only a whole-value change, reported as BR._all, sets the bit and returns true, which
        // leads to a rebind. Any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onInputEnabledChanged(LiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onIncludedChanged(InnerInfoBinding viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onTextChanged(MutableLiveData<String> MutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TripBillViewModel viewModel = item;
        String viewModelCommentGetValue = null;
        boolean inputEnabled = false;
        int buttonVisibility = 0;
        int containerVisibility = 0;

        // 0x3b combines bits 0x1, 0x2, 0x8, 0x10 and 0x20. Bit 0x4 alone never enters this block.
        if ((dirtyFlags & 0x3bL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                // read viewModel.ratingDialogVisible
                LiveData<Boolean> viewModelRatingDialogVisible = null;
                if (viewModel != null) {
                    viewModelRatingDialogVisible = viewModel.getRatingDialogVisible();
                }
                // Switches slot 0's observer to the current LiveData. Passing null removes any
                // previous observation.
                updateLiveDataRegistration(0, viewModelRatingDialogVisible);

                // If the item, the LiveData or its value is null, safeUnbox yields false and the
                // container is GONE.
                boolean ratingDialogVisible = ViewDataBinding.safeUnbox(viewModelRatingDialogVisible != null ? viewModelRatingDialogVisible.getValue() : null);
                if ((dirtyFlags & 0x31L) != 0) {
                    if (ratingDialogVisible) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                containerVisibility = ratingDialogVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // read viewModel.loadingState
                LiveData<Boolean> viewModelLoadingState = null;
                if (viewModel != null) {
                    viewModelLoadingState = viewModel.getLoading();
                }
                updateLiveDataRegistration(1, viewModelLoadingState);

                // Example: when loading is true, the input is disabled and the included root is
                // GONE. When loading is false or null, the input is enabled and the included root
                // is VISIBLE.
                boolean loading = ViewDataBinding.safeUnbox(viewModelLoadingState != null ? viewModelLoadingState.getValue() : null);
                boolean notLoading = !loading;
                if ((dirtyFlags & 0x32L) != 0) {
                    if (notLoading) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                buttonVisibility = notLoading ? View.VISIBLE : View.GONE;
                // Boxing and then unboxing gives back notLoading unchanged, so the input is
                // enabled exactly when the included root is shown.
                inputEnabled = ViewDataBinding.safeUnbox(Boolean.valueOf(notLoading));
            }
            if ((dirtyFlags & 0x38L) != 0) {
                // read viewModel.comment
                MutableLiveData<String> viewModelComment = null;
                if (viewModel != null) {
                    viewModelComment = viewModel.getComment();
                }
                updateLiveDataRegistration(3, viewModelComment);

                // If there is no comment LiveData, the text stays null when it is written to the
                // field.
                if (viewModelComment != null) {
                    viewModelCommentGetValue = viewModelComment.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.containerLayout.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.inputField.setEnabled(inputEnabled);
            // The loading state hides the whole included layout through its root view.
            this.content.getRoot().setVisibility(buttonVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.inputField, viewModelCommentGetValue);
        }
        // The text watcher is attached only during a full invalidate, which happens in the
        // constructor and on any later invalidateAll. Setter-driven passes never attach it.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, textAttrChanged);
        }
        // Runs the included binding's pending bindings after this binding's views have been
        // written.
        executeBindingsOn(content);
    }
}

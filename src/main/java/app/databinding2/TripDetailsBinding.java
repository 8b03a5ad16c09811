/*
 * Wires the trip details layout's views into the base class without binding any values. The
 * constructor maps 13 slots and passes most of them to the base class. It binds two nested layouts
 * through their own bind methods when their slot holds a view, and clears the tags of the three
 * views it keeps itself. With no variables and no observed fields, a rebind only clears the
 * pending state.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.textview.MaterialTextView;
import com.gartara.presentation.ui.customview.component.SBCustomButton;

public class TripDetailsBinding extends TripDetailsBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final FrameLayout rootFrame;

    private final CircularRevealLinearLayout contentLayout;

    private final CircularRevealFrameBinding footerBinding;


    /**
     * The field starts with every bit set; the constructor's invalidateAll narrows it to 0x1, and
     * executeBindings clears it, after which hasPendingBindings returns false.
     */
    private long mDirtyFlags = -1L;

    public TripDetailsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 4 to 12 are found by the ids in sViewsWithIds, and slots 0 to 3 are cast or bound
        // in the constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private TripDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The profile card binding is created only when slot 4 holds a view; otherwise the base
        // class receives null for it.
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[6]
            , (SBCustomButton) bindings[12]
            , (CircularRevealLinearLayout) bindings[5]
            , (CircularRevealLinearLayout) bindings[11]
            , (CircularRevealLinearLayout) bindings[1]
            , bindings[4] != null ? ProfileCardBinding.bind((View) bindings[4]) : null
            , (MaterialTextView) bindings[7]
            , (CircularRevealLinearLayout) bindings[8]
            , (MaterialTextView) bindings[9]
            , (MaterialTextView) bindings[10]
            );
        this.containerThree.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.contentLayout = (CircularRevealLinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        // Like the profile card, the footer binding is null whenever slot 3 is empty.
        this.footerBinding = bindings[3] != null ? CircularRevealFrameBinding.bind((View) bindings[3]) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // Every variable id is reported as accepted, although nothing is stored or bound.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound here; only the pending state is cleared
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.trip_bill_remover, 4);
        sViewsWithIds.put(R.id.trip_bill_list, 5);
        sViewsWithIds.put(R.id.contact_button, 6);
        sViewsWithIds.put(R.id.pay_button, 7);
        sViewsWithIds.put(R.id.trip_bill_header_main, 8);
        sViewsWithIds.put(R.id.trip_bill_status_main, 9);
        sViewsWithIds.put(R.id.trip_bill_payment_method_main, 10);
        sViewsWithIds.put(R.id.trip_bill_payment_methods_list, 11);
        sViewsWithIds.put(R.id.promotion_container, 12);
    }

}

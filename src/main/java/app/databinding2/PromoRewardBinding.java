/*
 * Collects eighteen views of a scrolling layout in one mapBindings pass. A NestedScrollView root
 * and a GridLayout are kept in this class. Three grid items and an included promo view are wrapped
 * in nested bindings. A shimmer frame, a barrier, a list, text views, a divider and a fragment
 * container go to PromoRewardBindingBase. After each view is stored, the leftover binding tags are
 * cleared. With no variables, a rebind only resets mDirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

public class PromoRewardBinding extends PromoRewardBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 3 holds the included promo view, and slots 7 to 17 hold views found by id. Slots 0,
        // 1, 2 and 4 to 6 have no id entry and are cast or bound directly in the constructor.
        sViewsWithIds.put(R.id.includedPromo, 3);
        sViewsWithIds.put(R.id.headerText, 7);
        sViewsWithIds.put(R.id.fragmentContainer, 8);
        sViewsWithIds.put(R.id.promoRewardLayout, 9);
        sViewsWithIds.put(R.id.rewardText, 10);
        sViewsWithIds.put(R.id.divider, 11);
        sViewsWithIds.put(R.id.headerFrame, 12);
        sViewsWithIds.put(R.id.contentList, 13);
        sViewsWithIds.put(R.id.shimmer, 14);
        sViewsWithIds.put(R.id.barrier, 15);
        sViewsWithIds.put(R.id.listTitle, 16);
        sViewsWithIds.put(R.id.list, 17);
    }

    private final androidx.core.widget.NestedScrollView scrollView;
    private final androidx.gridlayout.widget.GridLayout grid;
    private final CardImageTextBinding itemOne;
    private final CardImageTextBinding itemTwo;
    private final CardImageTextBinding itemThree;

    public PromoRewardBinding(DataBindingComponent bindingComponent, View root) {
        // The 18 is the slot count, one more than the highest index, 17. A smaller count would
        // overflow the array when slot 17 is filled.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private PromoRewardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor receives the included promo as a binding object, not a view.
        // IncludedPromoBinding.bind wraps slot 3, or null is passed if that slot is empty.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[11]
            , (com.gartara.presentation.ui.customview.promo.PromoXRewardHomeLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.circularreveal.CircularRevealFrameLayout) bindings[1]
            , bindings[3] != null ? IncludedPromoBinding.bind((View) bindings[3]) : null
            , (androidx.fragment.app.FragmentContainerView) bindings[8]
            );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.grid = (androidx.gridlayout.widget.GridLayout) bindings[2];
        this.grid.setTag(null);
        // Each of the three grid items gets its own CardImageTextBinding. An empty slot leaves the
        // matching field null.
        this.itemOne = bindings[4] != null ? CardImageTextBinding.bind((View) bindings[4]) : null;
        this.itemTwo = bindings[5] != null ? CardImageTextBinding.bind((View) bindings[5]) : null;
        this.itemThree = bindings[6] != null ? CardImageTextBinding.bind((View) bindings[6]) : null;
        // Here this.root is an inherited field, separate from the View parameter named root. Its
        // binding tag is cleared just as scrollView's and grid's are.
        this.root.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 1 and requests a rebind, so hasPendingBindings stays true until
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
    public boolean setVariable(int variableId, Object variable)  {
            // Declares no variables. The id and value are ignored, and true is returned.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were registered, so this is never asked to trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

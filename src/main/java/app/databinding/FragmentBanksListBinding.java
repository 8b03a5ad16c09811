/*
 * Binds a list screen that switches between a RecyclerView and a shimmer placeholder area, driven
 * by a nullable isLoading flag. The constructor maps nine views, passes four of them up to
 * ShimmerListBinding, and keeps three included card bindings as children. Lifecycle owner,
 * invalidation, pending checks and execution all pass from this binding to those children.
 * setIsLoading records bit 0x1 and invalidateAll sets bit 0x2. executeBindings recomputes both
 * visibilities when either bit is set, then runs the children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.BR;
import app.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public class FragmentBanksListBinding extends ShimmerListBinding {
  private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(9);

  private static final SparseIntArray viewsWithIds;

  // views
  private final ConstraintLayout constraintRoot;

  private final LinearLayout loadingRow;

  private final CardItemBinding shimmerOne;

  private final CardItemBinding shimmerTwo;

  private final CardItemBinding shimmerThree;

  private long dirtyFlags = -1;
  static {
    String[] includesShimmerOne = {"viewholder_bank_shimmer_placeholder", "viewholder_bank_shimmer_placeholder", "viewholder_bank_shimmer_placeholder"};
    int[] includesShimmerTwo_3 = {4, 5, 6};
    int[] includesShimmerThree_3 = {R.layout.viewholder_bank_shimmer_placeholder, R.layout.viewholder_bank_shimmer_placeholder, R.layout.viewholder_bank_shimmer_placeholder};
    // Registers the three placeholder includes inside the view at binding index 3, filling slots
    // 4, 5 and 6 with bindings of that layout.
    includes.setIncludes(3, includesShimmerOne, includesShimmerTwo_3, includesShimmerThree_3);
    viewsWithIds = new SparseIntArray();
    // Views found only by these ids get slots 7 and 8, which the constructor passes up as the
    // action button and the title text.
    viewsWithIds.put(R.id.s, 7);
    viewsWithIds.put(R.id.k, 8);
  }

  public FragmentBanksListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
  }

  private FragmentBanksListBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // mapBindings fixes the slot order: 0 root, 1 list, 2 shimmer container, 3 loading row, 4 to 6
    // includes, 7 and 8 id-only views. Every cast here relies on that order, so the includes table
    // and id map above must stay consistent with it.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1], (TextView) bindings[8], (ImageButton) bindings[7], (ShimmerFrameLayout) bindings[2]);
    this.recyclerView.setTag(null);
    this.constraintRoot = (ConstraintLayout) bindings[0];
    this.constraintRoot.setTag(null);
    this.loadingRow = (LinearLayout) bindings[3];
    this.loadingRow.setTag(null);
    this.shimmerOne = (CardItemBinding) bindings[4];
    // Making the card a contained binding routes any rebind it requests through this binding.
    setContainedBinding(this.shimmerOne);
    this.shimmerTwo = (CardItemBinding) bindings[5];
    setContainedBinding(this.shimmerTwo);
    this.shimmerThree = (CardItemBinding) bindings[6];
    setContainedBinding(this.shimmerThree);
    this.shimmerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Boolean shimmerListIsLoading = this.isLoading;
    int recyclerViewVisibility = 0;
    int shimmerLayoutVisibility = 0;
    boolean isLoadingUnboxed = false;

    if ((dirtyFlags & 0x3L) != 0) {
        // A null flag unboxes to false, so with no value set the list is shown and the
        // placeholders are hidden.
        isLoadingUnboxed = safeUnbox(shimmerListIsLoading);
      if((dirtyFlags & 0x3L) != 0) {
        if(isLoadingUnboxed) {
            dirtyFlags |= 0x8L;
                dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x4L;
                dirtyFlags |= 0x10L;
        }
      }

        // while loading, the list is hidden and the shimmer placeholders are shown
        recyclerViewVisibility = ((isLoadingUnboxed) ? (8) : (0));
        shimmerLayoutVisibility = ((isLoadingUnboxed) ? (0) : (8));
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.recyclerView.setVisibility(recyclerViewVisibility);
      this.shimmerLayout.setVisibility(shimmerLayoutVisibility);
    }
    // Children run after this binding's own views on every pass, whether or not isLoading changed.
    // Each child applies only its own pending flags.
    executeBindingsOn(shimmerOne);
    executeBindingsOn(shimmerTwo);
    executeBindingsOn(shimmerThree);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Reports pending work if this binding or any included card still has dirty flags, checking in
    // order and stopping at the first hit.
    if (shimmerOne.hasPendingBindings()) {
      return true;
    }
    if (shimmerTwo.hasPendingBindings()) {
      return true;
    }
    if (shimmerThree.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 2;
    }
    // The children are invalidated first so the rebind requested next also covers their work.
    shimmerOne.invalidateAll();
    shimmerTwo.invalidateAll();
    shimmerThree.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      if (BR.l == variableId) {
        setIsLoading((Boolean) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setIsLoading(Boolean IsLoading) {
    this.isLoading = IsLoading;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.l);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Each included card gets the same owner, so every binding in the layout observes with one
    // lifecycle.
    shimmerOne.setLifecycleOwner(lifecycleOwner);
    shimmerTwo.setLifecycleOwner(lifecycleOwner);
    shimmerThree.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

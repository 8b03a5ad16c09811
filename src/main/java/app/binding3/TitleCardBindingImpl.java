/*
 * Concrete title card binding that formats the nullable title into three string resources and
 * writes them to three text views that carry no id. setTitle and invalidateAll each set a dirty
 * bit and request a rebind. executeBindings takes and clears those bits under the object lock. If
 * either bit was set, it then rebuilds all three strings and updates the views.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

@SuppressWarnings("unchecked")
public class TitleCardBindingImpl extends TitleCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the icon and card have ids, at slots 4 and 5. Slots 1 to 3 are the text views
        // filled in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.R.id.title_icon, 4);
        sViewsWithIds.put(app.R.id.card_view, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public TitleCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TitleCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[5]
            );
        // Each bound view's tag is cleared after mapping; the root LinearLayout is slot 0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. It makes the next pass format the strings even
                // when no title was ever set.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the title id is accepted. Any other id returns false, and a non-String value fails
        // at the cast.
        if (app.BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            // ORs in the title bit, so a pending invalidate-all bit survives until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then zeroing under the lock means a setTitle racing with this pass is not
            // lost. It sets a fresh bit for a later rebind instead.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.String firstLineString = null;
        java.lang.String secondLineString = null;
        java.lang.String thirdLineString = null;

        // 0x3 covers both the title bit and the invalidate bit. Example: right after construction
        // the flags are 0x2, and 0x2 & 0x3 is 2, so all three lines are built from the current
        // title even if it is null.
        if ((dirtyFlags & 0x3L) != 0) {
                    firstLineString = mboundView1.getResources().getString(res.StringResources.title_card_first_line, title);
                    secondLineString = mboundView2.getResources().getString(res.StringResources.title_card_second_line, title);
                    thirdLineString = mboundView3.getResources().getString(res.StringResources.title_card_third_line, title);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, firstLineString);
            TextViewBindingAdapter.setText(this.mboundView2, secondLineString);
            TextViewBindingAdapter.setText(this.mboundView3, thirdLineString);
        }
    }
    // dirty bits: 0x1 title, 0x2 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds four Boolean and two String variables to nine views of a fare summary layout, setting
 * their visibility, backgrounds, text colors and formatted text. Each setter stores its value,
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits and recomputes only the view properties whose inputs are marked dirty. Bit 0x40 means a
 * full refresh: invalidateAll sets it alone, and every mask tested in executeBindings includes it,
 * so a full refresh updates every bound view.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.BR;
import app.R;
import app.ui.bindings.ViewBindings;
import resources.DrawableLoader;

public class FareSummaryBindingImpl extends FareSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final FrameLayout mboundView0;
    private final ImageView mboundView7;
    private final FrameLayout mboundView1;
    private final TextView mboundView8;
    private final TextView mboundView3;

    public FareSummaryBindingImpl(DataBindingComponent component, View root) {
        // With no id table and no includes, mapBindings finds each of the nine views through its
        // layout binding tag and puts it in the slot with that tag's index.
        this(component, root, mapBindings(component, root, 9, sIncludes, sViewsWithIds));
    }

    private FareSummaryBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Four of the nine views become the base class fields, and the other five are kept
        // privately here; the indices are the slots mapBindings filled.
        super(component, root, 0
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[2]
        , (Button) bindings[4]
        , (TextView) bindings[5]
        );
        // Clears the tag that mapBindings used to locate each view.
        this.firstContainer.setTag(null);
        this.secondContainer.setTag(null);
        this.actionButton.setTag(null);
        this.detailsText.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because the lone 0x40 bit already falls inside every
                // mask executeBindings tests, so per-variable bits would add nothing.
                mDirtyFlags = 0x40L;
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
        boolean variableSet = true;
        // Each known variable id goes to its typed setter. A value of the wrong type makes the
        // cast throw ClassCastException, and an unknown id returns false with nothing stored.
        if (BR.isThirdEnabled == variableId) {
            setIsThirdEnabled((Boolean) variable);
        }
        else if (BR.isLoading == variableId) {
            setIsLoading((Boolean) variable);
        }
        else if (BR.isFirstEnabled == variableId) {
            setIsFirstEnabled((Boolean) variable);
        }
        else if (BR.firstText == variableId) {
            setFirstText((String) variable);
        }
        else if (BR.isSecondEnabled == variableId) {
            setIsSecondEnabled((Boolean) variable);
        }
        else if (BR.secondText == variableId) {
            setSecondText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsThirdEnabled(Boolean IsThirdEnabled) {
        // The value is written before the bit is set under the lock, so a binding pass that sees
        // the bit by taking the same lock also sees the new value; the other five setters follow
        // the same pattern, each with its own bit.
        this.mIsThirdEnabled = IsThirdEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isThirdEnabled);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }
    @Override
    public void setIsFirstEnabled(Boolean IsFirstEnabled) {
        this.mIsFirstEnabled = IsFirstEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isFirstEnabled);
        super.requestRebind();
    }
    @Override
    public void setFirstText(String FirstText) {
        this.mFirstText = FirstText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.firstText);
        super.requestRebind();
    }
    @Override
    public void setIsSecondEnabled(Boolean IsSecondEnabled) {
        this.mIsSecondEnabled = IsSecondEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isSecondEnabled);
        super.requestRebind();
    }
    @Override
    public void setSecondText(String SecondText) {
        this.mSecondText = SecondText;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.secondText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is zero, so no observable fields are tracked and there
        // is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step. A setter that runs during this pass sets
        // fresh bits and causes another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isThirdEnabled = mIsThirdEnabled;
        Boolean isLoading = mIsLoading;
        Boolean isFirstEnabled = mIsFirstEnabled;
        String firstText = mFirstText;
        Boolean isSecondEnabled = mIsSecondEnabled;
        String secondText = mSecondText;
        Drawable secondContainerBackground = null;
        int mboundView3TextColor = 0;
        int detailsTextTextColor = 0;
        Drawable mboundView1Background = null;
        int firstContainerVisibility = 0;
        int secondContainerVisibility = 0;
        int mboundView1Visibility = 0;
        String mboundView8Text = null;
        String detailsTextText = null;
        int detailsTextVisibility = 0;
        int actionButtonVisibility = 0;

        if ((dirtyFlags & 0x41L) != 0) {
            // safeUnbox turns a null Boolean into false, so an isThirdEnabled that was never set
            // behaves as false.
            boolean thirdEnabled = ViewDataBinding.safeUnbox(isThirdEnabled);
            if ((dirtyFlags & 0x41L) != 0) {
                if (thirdEnabled) {
                    dirtyFlags |= 0x4000L | 0x100000L | 0x1000000L;
                } else {
                    dirtyFlags |= 0x2000L | 0x80000L | 0x800000L;
                }
            }
            // The two option backgrounds mirror each other. When isThirdEnabled is true,
            // secondContainer gets option_selected and mboundView1 gets option_unselected; when it
            // is false or null, the two swap. The text colors of mboundView3 and detailsText
            // follow isThirdEnabled the same way.
            secondContainerBackground = DrawableLoader.getDrawable(this.secondContainer.getContext(),
                    thirdEnabled ? R.drawable.option_selected : R.drawable.option_unselected);
            mboundView3TextColor = getColorFromResource(this.mboundView3,
                    thirdEnabled ? R.color.option_text_selected : R.color.option_text_unselected);
            boolean notThirdEnabled = !thirdEnabled;
            detailsTextTextColor = getColorFromResource(this.detailsText,
                    thirdEnabled ? R.color.option_text_selected : R.color.option_text_unselected);
            if ((dirtyFlags & 0x41L) != 0) {
                dirtyFlags |= notThirdEnabled ? 0x40000L : 0x20000L;
            }
            mboundView1Background = DrawableLoader.getDrawable(this.mboundView1.getContext(),
                    notThirdEnabled ? R.drawable.option_selected : R.drawable.option_unselected);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            boolean loading = ViewDataBinding.safeUnbox(isLoading);
            boolean firstEnabled = ViewDataBinding.safeUnbox(isFirstEnabled);
            if ((dirtyFlags & 0x42L) != 0) {
                dirtyFlags |= loading ? 0x1000L : 0x800L;
            }
            // Uses the same 0x42 mask that guards applying the value: not loading gives GONE and
            // loading gives VISIBLE. When only isFirstEnabled changed, the result is VISIBLE but
            // it is never applied.
            mboundView1Visibility = (dirtyFlags & 0x42L) != 0 && !loading ? View.GONE : View.VISIBLE;
            boolean notLoading = !loading;
            // At most one container is shown, and neither is shown while loading. For example,
            // loading false and firstEnabled true shows secondContainer and hides firstContainer,
            // while loading true hides both whatever firstEnabled is.
            boolean showSecondContainer = firstEnabled & notLoading;
            boolean showFirstContainer = !firstEnabled & notLoading;
            if ((dirtyFlags & 0x46L) != 0) {
                dirtyFlags |= showSecondContainer ? 0x400000L : 0x200000L;
            }
            if ((dirtyFlags & 0x46L) != 0) {
                dirtyFlags |= showFirstContainer ? 0x400L : 0x200L;
            }
            secondContainerVisibility = showSecondContainer ? View.VISIBLE : View.GONE;
            firstContainerVisibility = showFirstContainer ? View.VISIBLE : View.GONE;
        }
        // Both texts are formatted even when only one input changed, and the two string resources
        // take firstText and secondText in opposite order.
        if ((dirtyFlags & 0x68L) != 0) {
            mboundView8Text = this.mboundView8.getResources().getString(R.string.summary_title, secondText, firstText);
            detailsTextText = this.detailsText.getResources().getString(R.string.summary_details, firstText, secondText);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // A null isSecondEnabled counts as false, which hides detailsText and shows
            // actionButton; true does the reverse.
            boolean secondEnabled = ViewDataBinding.safeUnbox(isSecondEnabled);
            if ((dirtyFlags & 0x50L) != 0) {
                if (secondEnabled) {
                    dirtyFlags |= 0x100L | 0x10000L;
                } else {
                    dirtyFlags |= 0x80L | 0x8000L;
                }
            }
            detailsTextVisibility = secondEnabled ? View.VISIBLE : View.GONE;
            actionButtonVisibility = secondEnabled ? View.GONE : View.VISIBLE;
        }

        // Each view is updated under the same mask as its computation above, so a view is only
        // touched when its value was just computed and the zero or null defaults are never
        // applied.
        if ((dirtyFlags & 0x46L) != 0) {
            this.firstContainer.setVisibility(firstContainerVisibility);
            this.secondContainer.setVisibility(secondContainerVisibility);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            ViewBindingAdapter.setBackground(this.secondContainer, secondContainerBackground);
            this.detailsText.setTextColor(detailsTextTextColor);
            ViewBindingAdapter.setBackground(this.mboundView1, mboundView1Background);
            this.mboundView3.setTextColor(mboundView3TextColor);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.actionButton.setVisibility(actionButtonVisibility);
            this.detailsText.setVisibility(detailsTextVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.detailsText, detailsTextText);
            TextViewBindingAdapter.setText(this.mboundView8, mboundView8Text);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.mboundView1.setVisibility(mboundView1Visibility);
        }
        // Only a full refresh reaches this, so the grayscale effect on mboundView7 is set once per
        // invalidateAll and not on single variable changes.
        if ((dirtyFlags & 0x40L) != 0) {
            ViewBindings.setGrayscale(this.mboundView7, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): IsThirdEnabled
        flag 1 (0x2L): IsLoading
        flag 2 (0x4L): IsFirstEnabled
        flag 3 (0x8L): FirstText
        flag 4 (0x10L): IsSecondEnabled
        flag 5 (0x20L): SecondText
        flag 6 (0x40L): null
    flag mapping end*/
}

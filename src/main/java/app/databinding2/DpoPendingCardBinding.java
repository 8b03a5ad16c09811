/*
 * Binds a payment-card row's state to its views. setSelected, setActive, setHighlighted,
 * setSubtitle and setItem each store a value, set one bit in dirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits under the object lock, derives
 * visibilities, colours, drawables and text, and writes only the view groups whose bits were set.
 * Bit 0x40 means a full pass and is part of every group mask, so invalidateAll refreshes
 * everything. Views come from a 16-slot array that mapBindings fills and the constructor unpacks
 * by index.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BR;
import app.R;
import app.payment.DpoCardPaymentMethod;

public class DpoPendingCardBinding extends BaseDpoPendingCardBinding  {

    /**
     * This layout has no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 11 to 15, after the tag-located views in slots 0 to 10. The
        // constructor's casts depend on these exact slot numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 11);
        sViewsWithIds.put(R.id.cardText, 12);
        sViewsWithIds.put(R.id.pendingCard, 13);
        sViewsWithIds.put(R.id.actionCard, 14);
        sViewsWithIds.put(R.id.actionButton, 15);
    }
    // views
    private final android.widget.LinearLayout headerLayout;
    /**
     * These views are held only by this class, not by the base class. Each is read from a fixed
     * slot in the constructor.
     */
    private final android.widget.LinearLayout bodyLayout;
    private final android.widget.FrameLayout footerFrame;
    private final android.widget.LinearLayout actionLayout;
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    /**
     * This is separate from the inherited iconView. This one, from slot 8, gets the highlight
     * drawable and tint, while super.iconView, from slot 5, gets the card logo.
     */
    private final android.widget.ImageView iconView;

    // dirty flag
    private long dirtyFlags = -1;
    /**
     * Collects all 16 views first, then delegates to the array constructor.
     */
    public DpoPendingCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DpoPendingCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Gives the base class its ten views by slot. A wrong slot number would cast the wrong
        // view or throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (com.gartara.presentation.ui.customview.dpo_cards.DpoPendingCardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
        );
        // Clears the view tags that marked bound views in the layout; mapBindings has already read
        // them.
        this.actionButton2.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        super.iconView.setTag(null);
        this.messageView.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.bodyLayout = (android.widget.LinearLayout) bindings[1];
        this.bodyLayout.setTag(null);
        this.footerFrame = (android.widget.FrameLayout) bindings[10];
        this.footerFrame.setTag(null);
        this.actionLayout = (android.widget.LinearLayout) bindings[3];
        this.actionLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.contentLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[8];
        this.iconView.setTag(null);
        // Ties the root view to this binding, then marks everything dirty so the first pass writes
        // every group.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 alone is enough because every group mask in
                // executeBindings includes it.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-pass bit 0x40, means executeBindings still has work
            // to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.isLoading == variableId) {
            setIsLoading((Boolean) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else if (BR.active == variableId) {
            setActive((Boolean) variable);
        }
        else if (BR.highlighted == variableId) {
            setHighlighted((Boolean) variable);
        }
        else if (BR.text == variableId) {
            setSubtitle((String) variable);
        }
        else if (BR.item == variableId) {
            setItem((DpoCardPaymentMethod) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets bit 0x10. Together with 0x40 it forms mask 0x50, the only group that rewrites
     * subtitleView's text.
     */
    public void setSubtitle(String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }
    @Override
    public void setSelected(Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    @Override
    public void setHighlighted(Boolean Highlighted) {
        this.highlighted = Highlighted;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.highlighted);
        super.requestRebind();
    }
    @Override
    public void setActive(Boolean Active) {
        this.active = Active;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.active);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(Boolean IsLoading) {
        this.loading = IsLoading;
    }
    @Override
    public void setItem(DpoCardPaymentMethod Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean selected = this.selected;
        java.lang.Boolean active = this.active;
        java.lang.Boolean highlighted = this.highlighted;
        java.lang.String subtitle = this.subtitle;
        DpoCardPaymentMethod item = this.item;
        // actionButton2 stays GONE unless the active group finds active false.
        int actionButtonVisibility = View.GONE;
        int titleViewTextColor = 0;

        int bodyLayoutVisibility;
        int footerFrameVisibility;
        // Mask 0x42 covers a selected change or a full pass, and a null selected unboxes to false.
        // Example: selected = true gives bodyLayout VISIBLE and footerFrame GONE; selected = null
        // gives the reverse.
        if ((dirtyFlags & 0x42L) != 0) {
            boolean selectedBoolean = ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 0x42L) != 0) {
                if (selectedBoolean) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            boolean selectedValue = !selectedBoolean;
            bodyLayoutVisibility = selectedBoolean ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x42L) != 0) {
                if (selectedValue) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            footerFrameVisibility = selectedValue ? View.VISIBLE : View.GONE;
        }
        else {
            // These values are only placeholders. The visibility writes at the end check the same
            // mask, so they are never applied.
            bodyLayoutVisibility = 0;
            footerFrameVisibility = 0;
        }

        int actionLayoutVisibility;
        // Mask 0x44. Example: active = true gives actionLayout VISIBLE and leaves actionButton2
        // GONE. Active false or null gives actionLayout GONE and actionButton2 VISIBLE, so exactly
        // one of the two is shown.
        if ((dirtyFlags & 0x44L) != 0) {
            boolean activeBoolean = ViewDataBinding.safeUnbox(active);
            if ((dirtyFlags & 0x44L) != 0) {
                if (activeBoolean) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            actionLayoutVisibility = activeBoolean ? View.VISIBLE : View.GONE;
            boolean activeValue = !activeBoolean;
            if ((dirtyFlags & 0x44L) != 0) {
                if (activeValue) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if (activeValue) {
                actionButtonVisibility = View.VISIBLE;
            }
        }
        else {
            actionLayoutVisibility = 0;
            actionButtonVisibility = 0;
        }

        int subtitleViewTextColor;
        int captionViewTextColor;
        int iconViewTint;
        Drawable iconViewDrawable;
        Drawable contentLayoutBackground;
        Drawable titleViewBackground;
        // Mask 0x48. When highlighted is true, it picks color_active for all three text colours
        // and the icon tint, boom_box_unfilled as the icon, and background_highlighted for both
        // backgrounds. When it is false or null, it picks color_inactive text, a color_muted tint,
        // icon_wallet and background_default.
        if ((dirtyFlags & 0x48L) != 0) {
            boolean highlightedBoolean = ViewDataBinding.safeUnbox(highlighted);
            if ((dirtyFlags & 0x48L) != 0) {
                if (highlightedBoolean) {
                        dirtyFlags |= 0x100L | 0x1000L | 0x4000L | 0x400000L | 0x1000000L | 0x4000000L | 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x80L | 0x800L | 0x2000L | 0x200000L | 0x800000L | 0x2000000L | 0x8000000L;
                }
            }
            captionViewTextColor = highlightedBoolean ? ViewDataBinding.getColorFromResource(messageView, R.color.color_active)
                    : ViewDataBinding.getColorFromResource(messageView, R.color.color_inactive);
            subtitleViewTextColor = ViewDataBinding.getColorFromResource(subtitleView, highlightedBoolean ? R.color.color_active : R.color.color_inactive);
            // Targets this class's own iconView from slot 8, not the inherited one.
            iconViewDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(iconView.getContext(), highlightedBoolean ? R.drawable.boom_box_unfilled : R.drawable.icon_wallet);
            iconViewTint = highlightedBoolean ? ViewDataBinding.getColorFromResource(iconView, R.color.color_active)
                    : ViewDataBinding.getColorFromResource(iconView, R.color.color_muted);
            contentLayoutBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(contentLayout.getContext(), highlightedBoolean ? R.drawable.background_highlighted : R.drawable.background_default);
            if (highlightedBoolean) {
                titleViewTextColor = ViewDataBinding.getColorFromResource(titleView, R.color.color_active);
            }
            else {
                titleViewTextColor = ViewDataBinding.getColorFromResource(titleView, R.color.color_inactive);
            }
            titleViewBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(titleView.getContext(), highlightedBoolean ? R.drawable.background_highlighted : R.drawable.background_default);
        }
        else {
            titleViewBackground = null;
            contentLayoutBackground = null;
            subtitleViewTextColor = 0;
            captionViewTextColor = 0;
            iconViewDrawable = null;
            iconViewTint = 0;
        }

        java.lang.String itemMaskedNumber;
        java.lang.String itemLogoUrl;
        // A null item yields a null logo URL and a null masked number, and both nulls are still
        // written to the views below.
        if ((dirtyFlags & 0x60L) != 0 && item != null) {
            itemMaskedNumber = item.getMaskedNumber();
            itemLogoUrl = item.getLogoUrl();
        }
        else {
            itemLogoUrl = null;
            itemMaskedNumber = null;
        }

        // Views are written only for groups whose bits were set, so changing one variable leaves
        // the other groups' views untouched.
        if ((dirtyFlags & 0x44L) != 0) {
            this.actionButton2.setVisibility(actionButtonVisibility);
            this.actionLayout.setVisibility(actionLayoutVisibility);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.titleView.setTextColor(titleViewTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleView, titleViewBackground);
            this.subtitleView.setTextColor(subtitleViewTextColor);
            this.messageView.setTextColor(captionViewTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentLayout, contentLayoutBackground);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, iconViewDrawable);
            // image tinting is only available from API 21
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                // setImageTintList needs a ColorStateList, so the single tint colour is wrapped
                // into one.
                this.iconView.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(iconViewTint));
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The logo URL goes to super.iconView, the slot-5 view.
            chat.BindingAdapters.loadImage(super.iconView, itemLogoUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, itemMaskedNumber);
        }
        // Each group writes only its own locals, so the order of these write blocks carries no
        // dependency.
        if ((dirtyFlags & 0x42L) != 0) {
            this.bodyLayout.setVisibility(bodyLayoutVisibility);
            this.footerFrame.setVisibility(footerFrameVisibility);
        }
    }
}

/*
 * Shows a card whose colours, visibilities, typeface and three texts follow seven string or
 * Boolean variables. Each setter stores its value, ORs a bit into mDirtyFlags under the object
 * lock, notifies observers and requests a rebind. executeBindings takes and clears those bits in
 * one locked step and updates only the views whose inputs changed. On the way it sets higher,
 * local-only bits that record which format branch was chosen, so only the needed string is built.
 * invalidateAll sets 0x80, which each of the four variable masks includes, forcing a full pass.
 */
package app.databinding2;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.BR;
import app.R;
import app.ui.bindings.ViewBindings;
import ui.binding.VisibilityMapper;

public class CardDetailBinding2 extends ProfileHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardDetailContent, 7);
        sViewsWithIds.put(R.id.cardDetailCaption, 8);
    }

    private final CircularRevealCardView cardFirst;

    private final CircularRevealCardView cardSecond;

    private final CircularRevealCardView cardThird;
    /**
     * The bits are 0x1 setActive, 0x2 setSubtitle, 0x4 setAmount, 0x8 setDescription, 0x10
     * setPhone, 0x20 setTime and 0x40 setTitle, and 0x80 is the full-rebind bit. The -1 start is
     * replaced by 0x80 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CardDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Stores into the subtitle field, which executeBindings reads as its phone local. The 0x40 bit
     * is in both the 0xca and the 0xd4 mask, so a change re-formats both the name text and the
     * role text.
     */
    @Override
    public void setTitle(String title) {
        this.subtitle = title;
        // The bit is ORed under the same lock that executeBindings uses to read and reset
        // mDirtyFlags. A bit set during a pass is either taken by that pass or left for the next
        // one.
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setActive(Boolean active) {
        this.active = active;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.active);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(String subtitle) {
        // Stores into the amount field, which executeBindings reads as its subtitle local,
        // compares with the description and uses in the name text.
        this.amount = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }
    @Override
    public void setDescription(String description) {
        this.description = description;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.description);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local takes its value from the setter that stored it: subtitle from setSubtitle,
        // amount from setAmount, homePhone from setPhone, title from setTime and phone from
        // setTitle. score stays null.
        java.lang.Boolean active = this.active;
        java.lang.String subtitle = this.amount;
        java.lang.String amount = this.time;
        java.lang.String description = this.description;
        java.lang.String score = null;
        java.lang.String homePhone = this.phone;
        java.lang.String title = this.title;
        java.lang.String phone = this.subtitle;

        // 0x81 means setActive or a full rebind. Only then are the colours, visibility and
        // typeface recomputed, and safeUnbox styles a null active as inactive.
        long activeDirty = dirtyFlags & 0x81L;
        int activeStyle;
        int cardFirstColor;
        int nameTextColor;
        boolean inactive;
        Typeface statusTypeface;
        int roleTextColor;
        int statusTextColor;
        if (activeDirty != 0L) {
            activeStyle = safeUnbox(active) ? 1 : 0;
            if (activeDirty != 0L) {
                long activeFlags;
                long styleFlag;
                // These high bits record the branch taken in the local copy only and are never
                // written back to mDirtyFlags.
                if (activeStyle != 0) {
                    activeFlags = dirtyFlags | 0x200L | 0x2000L | 0x8000L | 0x80000L;
                    styleFlag = 2097152L;
                } else {
                    activeFlags = dirtyFlags | 0x100L | 0x1000L | 0x4000L | 0x40000L;
                    styleFlag = 1048576L;
                }
                dirtyFlags = activeFlags | styleFlag;
            }
            statusTextColor = getColorFromResource(statusText, activeStyle != 0 ? R.color.activeText : R.color.inactiveStatusText);
            // inactiveStyle is the inverse flag: 1 ^ 1 = 0 for an active card and 0 ^ 1 = 1 for an
            // inactive one. It drives the third card and the grayscale avatar.
            int inactiveStyle = activeStyle ^ 1;
            cardFirstColor = getColorFromResource(cardFirst, activeStyle != 0 ? R.color.activeCard : R.color.inactiveCard);
            nameTextColor = activeStyle != 0 ? getColorFromResource(nameText, R.color.activeText)
                    : getColorFromResource(nameText, R.color.inactiveText);
            roleTextColor = getColorFromResource(roleText, activeStyle != 0 ? R.color.activeText : R.color.inactiveText);
            inactive = safeUnbox(Boolean.valueOf(inactiveStyle != 0));
            // style 1 is bold, 0 is normal
            statusTypeface = Typeface.defaultFromStyle(activeStyle);
        } else {
            // These are placeholders only: every view write that uses them sits behind the same
            // 0x81 test.
            statusTypeface = null;
            activeStyle = 0;
            nameTextColor = 0;
            roleTextColor = 0;
            cardFirstColor = 0;
            inactive = false;
            statusTextColor = 0;
        }
        // 0xca covers setSubtitle, setDescription, setTitle and a full rebind, which are the
        // inputs of the name text. A null description never counts as equal.
        long descriptionDirty = dirtyFlags & 0xcaL;
        boolean sameDescription;
        if (descriptionDirty != 0L) {
            if (description != null) {
                sameDescription = description.equals(subtitle);
            } else {
                sameDescription = false;
            }
            if (descriptionDirty != 0L) {
                // Exactly one of 0x20000 (single) or 0x10000 (range) is set. For example,
                // description "A" with subtitle "A" gives 0x20000.
                if (sameDescription) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
        } else {
            sameDescription = false;
        }
        // 0xd4 covers setAmount, setPhone, setTitle and a full rebind, which are the inputs of the
        // role text. 0x800 marks the setPhone value as equal to the setAmount value, and 0x400
        // marks it as different.
        long phoneDirty = dirtyFlags & 0xd4L;
        boolean samePhone;
        if (phoneDirty != 0L) {
            if (homePhone != null) {
                samePhone = homePhone.equals(amount);
            } else {
                samePhone = false;
            }
            if (phoneDirty != 0L) {
                if (samePhone) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        } else {
            samePhone = false;
        }
        long titleDirty = dirtyFlags & 0xa0L;
        String nameSingle;
        String nameRange;
        String roleRange;
        String roleSingle;
        // 0x30c00 is the union of the four format bits, so only the branches chosen above are
        // formatted and every other string stays null.
        if ((dirtyFlags & 0x30c00L) != 0L) {
            if ((dirtyFlags & 0x20000L) != 0L) {
                // The single format gets two arguments, the setTitle value and the setSubtitle
                // value. The range format gets three, with the description in the middle.
                nameSingle = nameText.getResources().getString(R.string.cardSingleFormat, phone, subtitle);
            } else {
                nameSingle = null;
            }
            if ((dirtyFlags & 0x10000L) != 0L) {
                nameRange = nameText.getResources().getString(R.string.cardRangeFormat, phone, description, subtitle);
            } else {
                nameRange = null;
            }
            roleRange = (dirtyFlags & 0x400L) != 0L
                    ? roleText.getResources().getString(R.string.cardRangeFormat, phone, homePhone, amount) : null;
            roleSingle = (dirtyFlags & 0x800L) != 0L
                    ? roleText.getResources().getString(R.string.cardSingleFormat, phone, amount) : null;
        } else {
            nameRange = null;
            roleRange = null;
            roleSingle = null;
            nameSingle = null;
        }
        // This is the same mask as the phone comparison, so roleRange is swapped for the single
        // form exactly when samePhone chose 0x800.
        long roleDirty = dirtyFlags & 0xd4L;
        if (roleDirty != 0L) {
            if (samePhone) {
                roleRange = roleSingle;
            }
        } else {
            roleRange = null;
        }
        long nameDirty = dirtyFlags & 0xcaL;
        // Picks the single or the range string. With no name input changed it falls back to the
        // null score, but then the text is not written.
        String nameValue = nameDirty != 0L ? sameDescription ? nameSingle : nameRange : score;
        if (nameDirty != 0L) {
            TextViewBindingAdapter.setText(nameText, nameValue);
        }
        // Cards, colours, avatar grayscale and status typeface are applied together. cardSecond
        // shows for an active card and cardThird for an inactive one.
        if ((0x81L & dirtyFlags) != 0L) {
            nameText.setTextColor(nameTextColor);
            cardFirst.setCardBackgroundColor(cardFirstColor);
            cardSecond.setVisibility(VisibilityMapper.toVisibility(activeStyle != 0));
            cardThird.setVisibility(VisibilityMapper.toVisibility(inactive));
            roleText.setTextColor(roleTextColor);
            ViewBindings.setGrayscale(avatar, inactive);
            statusText.setTextColor(statusTextColor);
            statusText.setTypeface(statusTypeface);
        }
        if (roleDirty != 0L) {
            TextViewBindingAdapter.setText(roleText, roleRange);
        }
        // 0x80 is only set by invalidateAll, so this runs on a full rebind
        if ((dirtyFlags & 0x80L) != 0L) {
            roleText.setSelected(true);
        }
        // 0xa0 is setTime or a full rebind. statusText shows the value that setTime stored.
        if (titleDirty != 0L) {
            TextViewBindingAdapter.setText(statusText, title);
        }
    }

    @Override
    public void setAmount(String amount) {
        this.time = amount;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.amount);
        super.requestRebind();
    }
    @Override
    public void setPhone(String phone) {
        this.phone = phone;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.phone);
        super.requestRebind();
    }
    @Override
    public void setTime(String time) {
        // Stores into the title field. Only the 0xa0 mask includes 0x20, so only the status text
        // is reset.
        this.title = time;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.time);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x80 alone reaches every variable mask.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches a variable id to its typed setter. A value of the wrong type makes the cast
        // throw ClassCastException, and an unknown id returns false.
        boolean variableSet = true;
        if (BR.active == variableId) {
            setActive((java.lang.Boolean) variable);
        } else if (BR.subtitle == variableId) {
            setSubtitle((java.lang.String) variable);
        } else if (BR.amount == variableId) {
            setAmount((java.lang.String) variable);
        } else if (BR.description == variableId) {
            setDescription((java.lang.String) variable);
        } else if (BR.phone == variableId) {
            setPhone((java.lang.String) variable);
        } else if (BR.time == variableId) {
            setTime((java.lang.String) variable);
        } else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private CardDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircularRevealLinearLayout) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (ShapeableImageView) bindings[6]
            , (TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find each bound view, then links the binding to
        // its root and schedules the first full pass. Slots 0 to 2 are the three cards kept in
        // this class.
        this.nameText.setTag(null);
        this.cardFirst = (CircularRevealCardView) bindings[0];
        this.cardFirst.setTag(null);
        this.cardSecond = (CircularRevealCardView) bindings[1];
        this.cardSecond.setTag(null);
        this.cardThird = (CircularRevealCardView) bindings[2];
        this.cardThird.setTag(null);
        this.roleText.setTag(null);
        this.emailText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}

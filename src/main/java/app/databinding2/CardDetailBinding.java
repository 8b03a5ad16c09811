/*
 * Binds seven card values onto a card layout's text views and visibility. Each setter stores its
 * value, ORs one bit into dirtyFlags under the object's lock and asks for a rebind.
 * executeBindings later snapshots and clears those bits and touches only the views whose inputs
 * changed. Bits 1, 2, 4, 8, 16, 32 and 64 mark amount, title, subtitle, visible, hint, label and
 * count, and bit 128 marks a full refresh set by invalidateAll. Every check therefore uses a mask
 * of one field bit plus 128, e.g. 129 for the amount view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.BR;
import app.R;

public class CardDetailBinding extends CardBaseBinding {

 @Nullable
 private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

 @Nullable
 private static final SparseIntArray viewsWithIds = new SparseIntArray();

 static {
  // Gives the action button slot 10 in the array mapBindings fills, the slot the private
  // constructor casts to Button.
  viewsWithIds.put(R.id.actionButton, 10);
 }

 @NonNull

 private final CardView card;

 @NonNull
 private final LinearLayout container;

 @Nullable
 private final ToolbarBinding infoBinding;

 @NonNull
 private final TextView countView;

 @NonNull
 private final TextView amountView;

 @NonNull
 private final LinearLayout detailsLayout;

 @NonNull
 private final TextView subtitleView;

 @NonNull
 private final TextView titleView;

 @NonNull
 private final TextView labelView;

 @NonNull
 private final TextView hintView;
 /**
  * Starts with all bits set; the constructor's invalidateAll then replaces it with 128.
  */
 private long dirtyFlags = -1;

 public CardDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
  // Asks mapBindings for 11 view slots, one more than the highest index the private constructor
  // reads.
  this(bindingComponent, view, mapBindings(bindingComponent, view, 11, includedLayouts, viewsWithIds));
 }

 private CardDetailBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
  super(bindingComponent, view, 0, (Button) objArr[10]);

  this.card = (CardView) objArr[0];
  this.card.setTag(null);
  this.container = (LinearLayout) objArr[1];
  this.container.setTag(null);
  // Slot 9 may be empty; then infoBinding stays null, so any code using it must check for null.
  this.infoBinding = objArr[9] != null ? ToolbarBinding.from((View) objArr[9]) : null;
  this.countView = (TextView) objArr[2];
  this.countView.setTag(null);
  this.amountView = (TextView) objArr[3];
  this.amountView.setTag(null);
  this.detailsLayout = (LinearLayout) objArr[4];
  this.detailsLayout.setTag(null);
  this.subtitleView = (TextView) objArr[5];
  this.subtitleView.setTag(null);
  this.titleView = (TextView) objArr[6];
  this.titleView.setTag(null);
  this.labelView = (TextView) objArr[7];
  this.labelView.setTag(null);
  this.hintView = (TextView) objArr[8];
  this.hintView.setTag(null);

  setRootTag(view);

  // Marks everything dirty so the first executeBindings fills every view even if no setter has
  // run.
  invalidateAll();
 }

 @Override
 protected void executeBindings() {

  long dirtyBits;
  // Taking and clearing the flags in one locked step means a setter running during this pass
  // leaves its bit for the next pass instead of losing it.
  synchronized(this) {
   dirtyBits = this.dirtyFlags;
   this.dirtyFlags = 0L;
  }

  Integer amount = this.amount;
  String title = this.title;
  String subtitle = this.subtitle;
  Boolean visibleNullable = this.visible;
  String hint = this.hint;
  String label = this.label;
  Integer count = this.count;


  String amountText = null;
  if ((dirtyBits & 129L) != 0L) {
   // Formats the amount through the amountFormat string resource; this runs only when amount
   // changed or on a full refresh.
   amountText = this.amountView.getResources().getString(R.string.amountFormat, amount);
  }

  boolean visible = false;

  int detailsVisibility = 0;
  int amountViewVisibility = 0;
  if ((dirtyBits & 136L) != 0L) {
   // safeUnbox turns a null Boolean into false, so an unset visible behaves like false.
   visible = ViewDataBinding.safeUnbox(visibleNullable);
   if ((dirtyBits & 136L) != 0L) {
    if (visible) {
     dirtyBits |= 2048L;
    } else {
     dirtyBits |= 1024L;
    }
   }

   // visible true gives the details layout 8 (View.GONE) and leaves the amount view at 0
   // (View.VISIBLE); false does the reverse, e.g. setVisible(false) hides the amount and shows the
   // details.
   if (visible) {
    detailsVisibility = 8;
   }

   if ((dirtyBits & 136L) != 0L) {
    if (!visible) {
     dirtyBits |= 512L;
    } else {
     dirtyBits |= 256L;
    }
   }

   if (!visible) {
    amountViewVisibility = 8;
   }
  }

  boolean hintIsNull = false;
  if ((dirtyBits & 144L) != 0L) {
   // Bit 16384 is set only when hint is non-null; the emptiness check below reads that bit, so
   // isEmpty is never called on null.
   hintIsNull = hint == null;
   if ((dirtyBits & 144L) != 0L) {
    if (hintIsNull) {
     dirtyBits |= 32768L;
    } else {
     dirtyBits |= 16384L;
    }
   }
  }

  String countText = null;
  if ((dirtyBits & 192L) != 0L) {
   countText = this.countView.getResources().getString(R.string.countFormat, count);
  }

  boolean hintEmpty = false;
  if ((dirtyBits & 16384L) != 0L && hint != null) {
   hintEmpty = hint.isEmpty();
  }

  int hintVisibility = 0;
  if ((dirtyBits & 144L) != 0L) {
   // The visible local is reused here to mean the hint should hide. A null or empty hint gives 8,
   // e.g. setHint("") hides the hint view while still setting its text to the empty string.
   visible = hintIsNull || hintEmpty;

   if ((dirtyBits & 144L) != 0L) {
    if (visible) {
     dirtyBits |= 8192L;
    } else {
     dirtyBits |= 4096L;
    }
   }

   if (visible) {
    hintVisibility = 8;
   }
  }

  // View writes come after all values are computed, each guarded by the same mask as its value, so
  // an unchanged field leaves its view untouched.
  if ((dirtyBits & 192L) != 0L) {
   TextViewBindingAdapter.setText(this.countView, countText);
  }
  if ((dirtyBits & 129L) != 0L) {
   TextViewBindingAdapter.setText(this.amountView, amountText);
  }
  if ((dirtyBits & 136L) != 0L) {
   this.amountView.setVisibility(amountViewVisibility);
  }
  if ((dirtyBits & 136L) != 0L) {
   this.detailsLayout.setVisibility(detailsVisibility);
  }
  if ((dirtyBits & 132L) != 0L) {
   TextViewBindingAdapter.setText(this.subtitleView, subtitle);
  }
  if ((dirtyBits & 130L) != 0L) {
   TextViewBindingAdapter.setText(this.titleView, title);
  }
  if ((dirtyBits & 160L) != 0L) {
   TextViewBindingAdapter.setText(this.labelView, label);
  }
  if ((dirtyBits & 144L) != 0L) {
   TextViewBindingAdapter.setText(this.hintView, hint);
   this.hintView.setVisibility(hintVisibility);
  }

 }

 @Override
 public void setAmount(@Nullable Integer amount) {
  this.amount = amount;

  synchronized(this) {
   // Only the flag update is locked; the field is written before it, outside the lock. Several
   // setters before the next pass OR into the same dirtyFlags, so one pass covers them all.
   this.dirtyFlags |= 1L;
  }
  this.notifyPropertyChanged(BR.amount);
  super.requestRebind();
 }

 @Override
 public void setTitle(@Nullable String title) {
  this.title = title;

  synchronized(this) {
   this.dirtyFlags |= 2L;
  }
  this.notifyPropertyChanged(BR.title);
  super.requestRebind();
 }

 @Override
 public void setSubtitle(@Nullable String subtitle) {
  this.subtitle = subtitle;

  synchronized(this) {
   this.dirtyFlags |= 4L;
  }
  this.notifyPropertyChanged(BR.subtitle);
  super.requestRebind();
 }

 @Override
 public void setVisible(@Nullable Boolean visible) {
  this.visible = visible;

  synchronized(this) {
   this.dirtyFlags |= 8L;
  }
  this.notifyPropertyChanged(BR.visible);
  super.requestRebind();
 }

 @Override
 public void setHint(@Nullable String hint) {
  this.hint = hint;

  synchronized(this) {
   this.dirtyFlags |= 16L;
  }
  this.notifyPropertyChanged(BR.hint);
  super.requestRebind();
 }

 @Override
 public void setLabel(@Nullable String label) {
  this.label = label;

  synchronized(this) {
   this.dirtyFlags |= 32L;
  }
  this.notifyPropertyChanged(BR.label);
  super.requestRebind();
 }

 @Override
 public void setCount(@Nullable Integer count) {
  this.count = count;

  synchronized(this) {
   this.dirtyFlags |= 64L;
  }
  this.notifyPropertyChanged(BR.count);
  super.requestRebind();
 }

 @Override
 public boolean hasPendingBindings() {
  synchronized(this) {
   // True from construction onward until executeBindings clears the flags.
   return this.dirtyFlags != 0;
  }
 }

 @Override
 public void invalidateAll() {
  synchronized(this) {
   // Assigning 128 rather than OR-ing drops pending field bits. That is harmless because every
   // mask in executeBindings includes 128.
   this.dirtyFlags = 128L;
  }

  this.requestRebind();
 }

 @Override
 protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  // Returns false because the constructor passes 0 local fields, so there are no observed fields
  // to react to.
  return false;
 }

 @Override
 public boolean setVariable(int variableId, @Nullable Object value) {

  // Maps a BR variable id to its typed setter. A value of the wrong type throws ClassCastException
  // from the cast, and an unknown id returns false without changing anything.
  if (BR.amount == variableId) {
   this.setAmount((Integer)value);
  } else if (BR.title == variableId) {
   this.setTitle((String)value);
  } else if (BR.subtitle == variableId) {
   this.setSubtitle((String)value);
  } else if (BR.visible == variableId) {
   this.setVisible((Boolean)value);
  } else if (BR.hint == variableId) {
   this.setHint((String)value);
  } else if (BR.label == variableId) {
   this.setLabel((String)value);
  } else {
   if (BR.count != variableId) {
    return false;
   }

   this.setCount((Integer)value);
  }

  return true;
 }


}

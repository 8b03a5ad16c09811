/*
 * Binds a PermissionDialogData onto a card with an image, a title, a subtitle and two buttons, and
 * routes the button clicks back into that data's callbacks. setViewModel stores the model, sets
 * dirty bit 1 and requests a rebind; invalidateAll sets bit 2 for a full refresh. executeBindings
 * reads the image, title and subtitle when either bit is set, but attaches the click listeners
 * only on a full refresh. A click reaches onItemClicked with the id its listener was built with: 1
 * for the primary button and 2 for the secondary one.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.bindings.PermissionDialogData;
import app.ui.click.ClickPositionListener;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.circularreveal.CircularRevealFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.BR;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ImageCardBinding extends ViewStateBinding implements ClickPositionListener.ClickCallback {

 @Nullable
 private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
 @Nullable
 private static final SparseIntArray viewsWithIds = null;

 @NonNull
 private final CircularRevealFrameLayout container;

 @NonNull
 private final MaterialButton primaryButton;

 @NonNull
 private final ShapeableImageView image;

 @NonNull
 private final MaterialTextView title;

 @NonNull
 private final MaterialTextView subtitle;

 @NonNull
 private final MaterialButton secondaryButton;
 @Nullable
 private final View.OnClickListener secondaryClickListener;
 @Nullable
 private final View.OnClickListener primaryClickListener;
 private long dirtyFlags = -1;

 public ImageCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
  // Six view slots are mapped, matching slots 0 to 5 that the private constructor reads.
  this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includedLayouts, viewsWithIds));
 }

 private ImageCardBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
  super(bindingComponent, view, 0);

  this.container = (CircularRevealFrameLayout) objArr[0];
  this.container.setTag(null);
  this.primaryButton = (MaterialButton) objArr[1];
  this.primaryButton.setTag(null);
  this.image = (ShapeableImageView) objArr[2];
  this.image.setTag(null);
  this.title = (MaterialTextView) objArr[3];
  this.title.setTag(null);
  this.subtitle = (MaterialTextView) objArr[4];
  this.subtitle.setTag(null);
  this.secondaryButton = (MaterialButton) objArr[5];
  this.secondaryButton.setTag(null);

  setRootTag(view);

  // listeners

  this.secondaryClickListener = new ClickPositionListener(this, 2);
  // The ids 2 and 1 given to the two listeners are the positions onItemClicked matches. The
  // secondary listener therefore leads to onRequestPermission and the primary to onClose.
  this.primaryClickListener = new ClickPositionListener(this, 1);

  // Sets bit 2 so the first pass attaches the listeners and fills the views.
  invalidateAll();
 }

 @Override
 public final void onItemClicked(int position, View view) {
  PermissionDialogData dataBindingObj;
  // Position 1 runs onClose and returns; position 2 runs onRequestPermission. Any other position,
  // a null viewModel or a null callback does nothing.
  if (position == 1) {
   dataBindingObj = this.viewModel;
   if (dataBindingObj != null) {
    Function0<Unit> onClose = dataBindingObj.getOnClose();
    if (onClose != null) {
     onClose.invoke();
    }
   }
   return;
  }
  if (position == 2 && (dataBindingObj = this.viewModel) != null) {
   Function0<Unit> onRequestPermission = dataBindingObj.getOnRequestPermission();
   if (onRequestPermission != null) {
    onRequestPermission.invoke();
   }
  }

 }

 @Override
 public void setViewModel(@Nullable PermissionDialogData viewModel) {

   this.viewModel = viewModel ;

   synchronized(this) {
     this.dirtyFlags |= 1L;
   }

   this.notifyPropertyChanged(BR.permissionDialogData);
   super.requestRebind();
 }

 @Override
 protected void executeBindings() {

  long hintDirtyFlags;
  // Flags are read and zeroed under the lock, so a concurrent setViewModel leaves its bit for the
  // next pass.
  synchronized(this) {
   hintDirtyFlags = this.dirtyFlags;
   this.dirtyFlags = 0L;
  }

  PermissionDialogData viewModel = this.viewModel;

  Drawable imageDrawable = null;
  String  title = null;
  String subtitle = null ;

  if ((hintDirtyFlags & 3L) != 0L) {

   // With a null model the three values stay null, so the image and both texts are cleared.
   if (viewModel != null) {
    imageDrawable =  viewModel.getImageDrawable();
    title = viewModel.getTitle();
    subtitle = viewModel.getSubTitle();
   }

  }

  // Bit 2 is set only by invalidateAll, so the listeners are attached on a full refresh and not on
  // each model change. They need no model here because onItemClicked reads viewModel at click
  // time.
  if ((hintDirtyFlags & 2L) != 0L) {

   this.primaryButton.setOnClickListener(this.primaryClickListener);

   this.secondaryButton.setOnClickListener(this.secondaryClickListener);

  }

  if ((hintDirtyFlags & 3L) != 0L) {

   ImageViewBindingAdapter.setImageDrawable(this.image, imageDrawable);

   TextViewBindingAdapter.setText(this.title, title);

   TextViewBindingAdapter.setText(this.subtitle, subtitle);

  }

 }

 @Override
 public boolean hasPendingBindings() {
  synchronized(this) {
   return this.dirtyFlags != 0;
  }
 }

 @Override
 public void invalidateAll() {
  synchronized(this) {
   // Assigning 2 replaces any pending bit 1, which is still covered because the mask 3 also
   // matches bit 2.
   this.dirtyFlags = 2L;
  }

  this.requestRebind();
 }

 @Override
 protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  // No observed fields exist (0 local fields), so nothing reacts here.
  return false;

 }

 @Override
 public boolean setVariable(int variableId, @Nullable Object value) {
  boolean variableSet = true;

  // Only BR.permissionDialogData is accepted. Any other id returns false, and a value that is not
  // a PermissionDialogData throws ClassCastException.
  if (BR.permissionDialogData == variableId) {
   this.setViewModel((PermissionDialogData)value);
  } else {
   variableSet = false;
  }

  return variableSet;
 }

}

/*
 * Abstract data binding for the send-order details layout. It holds final references to two groups
 * of views and a list of nullable variables written by abstract setters. A second vocabulary of
 * setters and getters wraps the first. Each alias setter forwards to one abstract setter, and its
 * getter reads that setter's backing field, so the two names for a value always read the same
 * field. Instances come from the inflate methods.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.R;

public abstract class SelectIndexedOrderDetailsBinding extends ViewDataBinding {
  public final ImageView backIcon;

  public final Button submitButton;

  public final FrameLayout formContainer;

  public final AppCompatEditText firstInput;

  public final TextView labelText;

  public final LinearLayout leftColumn;

  public final LinearLayout rightColumn;

  public final FrameLayout footerContainer;

  public final AppCompatEditText secondInput;

  public final MaterialButton actionButton;

  public final SwitchCompat toggle;

  protected String title;

  protected String subtitle;

  protected String value;

  protected Integer min;

  protected Integer max;

  protected Integer step;

  protected String hint;

  protected Boolean checked;

  protected Integer count;

  protected Integer maxLength;

  protected Boolean required;

  protected Boolean visible;

  protected Boolean enabled;

  /**
   * Views under a second set of names for the same layout; like the fields above, the constructor
   * sets each once and they never change.
   */
  @NonNull
  public final View backButton;

  @NonNull
  public final View currentContactButton;

  @NonNull
  public final View addContactButton;

  @NonNull
  public final View changeContactButton;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final Button nextButton;

  /**
   * Alias-named fields; the alias getters below read the first group's fields, not these.
   */
  protected Boolean sameAsBasic;

  protected String packageDetails;

  protected String instruction;

  protected Boolean isSelfContact;

  protected String nameLabel;

  protected Boolean nextEnabled;

  protected Integer selectionStep;

  protected Integer packageMaxLength;

  protected Integer instructionMaxLength;

  protected Integer stepIndex;

  protected Boolean isEditing;

  protected Integer order;

  protected String address;

  protected SelectIndexedOrderDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backIcon, Button submitButton, FrameLayout formContainer,
      AppCompatEditText firstInput, TextView labelText, LinearLayout leftColumn,
      LinearLayout rightColumn, FrameLayout footerContainer, AppCompatEditText secondInput,
      MaterialButton actionButton, SwitchCompat toggle, View backButton, View currentContactButton, View addContactButton, View changeContactButton, EditText nameInput, Button nextButton) {
    // Every final view field is assigned here from its parameter; the parameter order, not the
    // assignment order, must match the subclass's call.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.currentContactButton = currentContactButton;
    this.addContactButton = addContactButton;
    this.changeContactButton = changeContactButton;
    this.nameInput = nameInput;
    this.nextButton = nextButton;
    this.backIcon = backIcon;
    this.submitButton = submitButton;
    this.formContainer = formContainer;
    this.firstInput = firstInput;
    this.labelText = labelText;
    this.leftColumn = leftColumn;
    this.rightColumn = rightColumn;
    this.footerContainer = footerContainer;
    this.secondInput = secondInput;
    this.actionButton = actionButton;
    this.toggle = toggle;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setMin(@Nullable Integer min);

  public abstract void setHint(@Nullable String hint);

  public abstract void setCount(@Nullable Integer count);

  public abstract void setChecked(@Nullable Boolean checked);

  public abstract void setRequired(@Nullable Boolean required);

  public abstract void setVisible(@Nullable Boolean visible);

  public abstract void setMax(@Nullable Integer max);

  public abstract void setStep(@Nullable Integer step);

  public abstract void setMaxLength(@Nullable Integer maxLength);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setValue(@Nullable String value);

  public abstract void setEnabled(@Nullable Boolean enabled);

  /**
   * getValue, getVisible and getSubtitle read the same fields as getPackageDetails,
   * getIsSelfContact and getAddress.
   */
  @Nullable
  public String getValue() {
    return value;
  }

  @Nullable
  public Boolean getVisible() {
    return visible;
  }

  @Nullable
  public String getSubtitle() {
    return subtitle;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static SelectIndexedOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectIndexedOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding class returned is the one registered for this layout id.
    return ViewDataBinding.<SelectIndexedOrderDetailsBinding>inflateInternal(inflater, R.layout.fragment_send_select_indexed_order_details, root, attachToRoot, component);
  }

  /**
   * Alias pairs, alias to variable: sameAsBasic to checked, packageDetails to value, instruction
   * to title, isSelfContact to visible, nameLabel to hint, nextEnabled to enabled, selectionStep
   * to min, packageMaxLength to max, instructionMaxLength to maxLength, stepIndex to step,
   * isEditing to required, order to count, address to subtitle.
   */
  public void setSameAsBasic(@Nullable Boolean sameAsBasic) { setChecked(sameAsBasic); }

  @Nullable
  public Boolean getSameAsBasic() {
    return checked;
  }

  public void setPackageDetails(@Nullable String packageDetails) { setValue(packageDetails); }

  @Nullable
  public String getPackageDetails() {
    return value;
  }

  public void setInstruction(@Nullable String instruction) { setTitle(instruction); }

  @Nullable
  public String getInstruction() {
    return title;
  }

  public void setIsSelfContact(@Nullable Boolean isSelfContact) { setVisible(isSelfContact); }

  @Nullable
  public Boolean getIsSelfContact() {
    return visible;
  }

  public void setNameLabel(@Nullable String nameLabel) { setHint(nameLabel); }

  @Nullable
  public String getNameLabel() {
    return hint;
  }

  /**
   * nextEnabled shares the enabled variable, so setEnabled and setNextEnabled set the same value.
   */
  public void setNextEnabled(@Nullable Boolean nextEnabled) { setEnabled(nextEnabled); }

  @Nullable
  public Boolean getNextEnabled() {
    return enabled;
  }

  /**
   * selectionStep goes to min, while stepIndex below goes to step; the two are separate values.
   */
  public void setSelectionStep(@Nullable Integer selectionStep) { setMin(selectionStep); }

  @Nullable
  public Integer getSelectionStep() {
    return min;
  }

  public void setPackageMaxLength(@Nullable Integer packageMaxLength) { setMax(packageMaxLength); }

  @Nullable
  public Integer getPackageMaxLength() {
    return max;
  }

  /**
   * instructionMaxLength goes to maxLength and packageMaxLength above to max, so the two limits
   * stay apart.
   */
  public void setInstructionMaxLength(@Nullable Integer instructionMaxLength) { setMaxLength(instructionMaxLength); }

  @Nullable
  public Integer getInstructionMaxLength() {
    return maxLength;
  }

  public void setStepIndex(@Nullable Integer stepIndex) { setStep(stepIndex); }

  @Nullable
  public Integer getStepIndex() {
    return step;
  }

  public void setIsEditing(@Nullable Boolean isEditing) { setRequired(isEditing); }

  @Nullable
  public Boolean getIsEditing() {
    // isEditing maps to required, not to an editing flag of its own.
    return required;
  }

  public void setOrder(@Nullable Integer order) { setCount(order); }

  @Nullable
  public Integer getOrder() {
    return count;
  }

  public void setAddress(@Nullable String address) { setSubtitle(address); }

  @Nullable
  public String getAddress() {
    // Reads subtitle, the same field getSubtitle returns, so getAddress and getSubtitle always
    // agree.
    return subtitle;
  }
}

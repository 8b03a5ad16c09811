package pay.amount

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.gartara.android_core_ui.presentation.views.BalanceView

/**
 * View accessors the pay amount flow reads from and writes to: amount and reference inputs,
 * balance, limits, fee and continue button.
 */
interface AmountScreen {

  val amountInput: EditText

  val referenceInput: EditText

  val balanceView: BalanceView

  val balanceContainer: View?

  val infoContainer: View? get() = null

  val limitLabel: TextView?

  val toolbar: Toolbar

  val maxLabel: TextView

  val minLabel: TextView?

  /**
   * Button that submits the entered amount.
   */
  val continueButton: Button

  /**
   * Shows the fee loaded for the current amount.
   */
  val feeLabel: TextView

  /**
   * Shown once the limits have loaded and hidden while loading; the info container by default.
   */
  val extraView: View? get() = infoContainer
}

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

  fun getAmountInput(): EditText

  fun getReferenceInput(): EditText

  fun getBalanceView(): BalanceView

  fun getBalanceContainer(): View

  fun getLimitContainer(): View

  fun getLimitLabel(): TextView

  fun getToolbar(): Toolbar

  fun getMaxLabel(): TextView

  fun getMinLabel(): TextView

  /**
   * Button that submits the entered amount.
   */
  fun getContinueButton(): Button

  /**
   * Shows the fee loaded for the current amount.
   */
  fun getFeeLabel(): TextView
}

package res;

/**
 * String ids the payment options screen (PaymentsOptionsFragment) shows: the balance caption, the
 * subtitle, the preset amount and the available credit.
 */
public final class BillPaymentsStrings {
  public static final int BALANCE_CAPTION = app.R.string.balance_caption;

  public static final int SELECT_CREDIT = app.R.string.select_credit;

  public static final int SELECTED_AMOUNT_FORMAT = app.R.string.selected_amount_format;

  public static final int AVAILABLE_CREDIT = app.R.string.available_credit;

  private BillPaymentsStrings() {
  }
}

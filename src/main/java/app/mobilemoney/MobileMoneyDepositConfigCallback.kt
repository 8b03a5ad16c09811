package app.mobilemoney

/**
 * Holds an optional function that builds a deposit config when called, so callers must handle a
 * null function.
 */
data class MobileMoneyDepositConfigCallback(
    val returnMobileMoneyDepositConfig: (() -> MobileMoneyDepositConfig)?
)

/*
 * Enumerates five feature actions; nothing in this file attaches behavior to them.
 */
package app.account2

enum class FeatureAction{
    BUY_DATA,
    PAY_BILLS,
    AIRTIME,
    SYBEREL,
    WALLET_TO_MOBILE_MONEY,
}

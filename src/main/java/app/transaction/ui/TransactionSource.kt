/*
 * Names the known transaction sources, each keyed by a lowercase code.
 */
package app.transaction.ui

enum class TransactionSource(val code: String) {
    KCCA("kcca"),
    URA("ura"),
    OTHER("");

    companion object {
        fun fromSource(source: String): TransactionSource {
            // Matches ignoring case, so "URA" gives URA; anything unmatched gives OTHER.
            return TransactionSource.values().find { it.code.equals(source, true) } ?: OTHER
        }
    }
}

/*
 * Lists the five bill categories used to group merchants.
 */
package customer

enum class BillCategory {
    WATER,
    ELECTRICITY,
    TV,
    TAX,
    LOANS
}

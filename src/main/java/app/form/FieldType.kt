/*
 * Maps indexes 0 to 4 to EMAIL, PHONE, INTEGER, FLOAT and NAME; any other index, including
 * negatives, gives TXT.
 */
package app.form

enum class FieldType {
    EMAIL, PHONE, INTEGER, FLOAT, NAME, TXT;
    companion object FieldTypeFactory {
        fun fromIndex(index: Int): FieldType = when (index) {
            0 -> EMAIL
            1 -> PHONE
            2 -> INTEGER
            3 -> FLOAT
            4 -> NAME
            else -> TXT
        }
    }
}

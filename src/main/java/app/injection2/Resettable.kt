/*
 * Declares a single reset operation whose meaning each implementer defines.
 */
package app.injection2

interface Resettable {
    fun reset()
}

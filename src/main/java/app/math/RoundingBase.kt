/*
 * Open base class with no members, extended by RoundingKt.
 */
package app.math

open class RoundingBase

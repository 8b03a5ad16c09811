/*
 * Declares Delegates as an empty singleton object with no members.
 */
package app.observable

object Delegates

/*
 * Tracks an enabled flag that starts false; a nested subclass adds a nullable payload.
 */
package app.airtime.model

abstract class FlaggedState {
    var isEnabled = false
        private set

    class ChildState : FlaggedState() {
        var payload: app.base.BaseViewModel2? = null
            private set
    }
}

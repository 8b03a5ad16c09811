/*
 * Builds two property-free analytics events, one for the location settings shortcut and one for
 * the location dialog.
 */
package app.analytics3

import app.analytics2.NamedAnalyticsEvent

class LocationEvents {

    companion object Factory {

        fun locationSettingsEvent(): NamedAnalyticsEvent {
            return NamedAnalyticsEvent.EMPTY.build("where_are_enabled_location_go_to_settings")
        }

        fun locationDialogEvent(): NamedAnalyticsEvent {
            return NamedAnalyticsEvent.EMPTY.build("where_are_you_location_dialog")
        }

    }
}

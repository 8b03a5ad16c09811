/*
 * Names two details steps, selection then input, visible only within this file.
 */
package com.gartara.presentation.ui.services.ride.fragments.ongoing_ride_requests

private enum class DetailsStep {
    DETAILS_SELECTION,
    DETAILS_INPUT
}

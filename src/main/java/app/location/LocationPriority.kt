/*
 * Three priority values that callers pass to GpsLocationFetcher.getLocation.
 */
package app.location

enum class LocationPriority {
    HIGH, LOW, BLOCK
}

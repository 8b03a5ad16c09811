package location

/**
 * The service a location permission request is made for; LocationPermissionFragment words its
 * message by it (HOME asks for location in full, the others name the service).
 */
enum class LocationTarget {
    HOME,
    Car,
    Bike,
    Agent,
    Merchant
}

/*
 * The kind of each point on a route: pickup, intermediate step or final destination.
 */
package ride.address

enum class AddressType {
    PICKUP,
    STEP,
    DESTINATION
}

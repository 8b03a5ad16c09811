/*
 * Enumerates five service kinds, in the order Agent, Merchant, Car, Bike, HOME.
 */
package app.role

enum class ServiceKind {
    Agent,
    Merchant,
    Car,
    Bike,
    HOME
}

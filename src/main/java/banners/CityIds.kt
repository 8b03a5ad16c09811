/*
 * Gives a city's Int id its own type, stored as a plain Int.
 */
package banners

@JvmInline
value class CityId(val cityId: Int)

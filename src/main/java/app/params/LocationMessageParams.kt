/*
 * Location query values; text defaults to null and size to 10, and as a plain class rather than a
 * data class, instances compare by reference.
 */
package app.params

class LocationMessageParams(
  val lat: Double,
  val lng: Double,
  val from: Int,
  val text: String? = null,
  val type: String,
  val size: Int = 10
)

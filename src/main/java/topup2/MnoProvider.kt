/*
 * Pairs a nullable prefix with a nullable provider. Two instances are equal when both fields
 * match, with nulls included, and a null field hashes as 0.
 */
package topup2

class MnoProvider(
  val prefix: String?,
  val provider: String?
) {

  override fun equals(other: Any?): Boolean = when {
    this === other -> true
    other !is MnoProvider -> false
    prefix == other.prefix && provider == other.provider -> true
    else -> false
  }

  override fun hashCode(): Int {
    var result = prefix?.hashCode() ?: 0
    result = 31 * result + (provider?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "MNOProvider(prefix=$prefix, provider=$provider)"
  }
}

/*
 * Wraps one pending flag with value equality; the hash is 1 when pending and 0 otherwise.
 */
package topup2

class PendingTopUp2(
  val isPending: Boolean
) {
  override fun equals(other: Any?): Boolean = when {
    this === other -> true
    other !is PendingTopUp2 -> false
    isPending == other.isPending -> true
    else -> false
  }

  override fun hashCode(): Int {
    return if (isPending) 1 else 0
  }

  override fun toString(): String {
    return "PendingTopUp(isPending=$isPending)"
  }
}

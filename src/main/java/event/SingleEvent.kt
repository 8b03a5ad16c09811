/*
 * Wraps a value so it is consumed once: getContentIfNotHandled returns it on the first call and
 * null after that, while getContent always returns it.
 */
package event

class SingleEvent<out T>(private val content: T) {
  private var hasBeenHandled = false

  fun getContentIfNotHandled(): T? = when {
    hasBeenHandled
    -> null
    else -> content.also { markAsHandled() }
  }

  fun getContent() = content

  private fun markAsHandled() {
    hasBeenHandled = true
  }

  /**
   * Only content is compared, so a handled event equals an unhandled one with equal content.
   */
  override fun equals(other: Any?): Boolean = when {
    this === other -> true
    other !is SingleEvent<*> -> false
    content != other.content -> false
    else -> true
  }

  override fun hashCode(): Int {
    return content?.hashCode() ?: 0
  }

  override fun toString(): String {
    return "SingleEvent(data=$content)"
  }
}

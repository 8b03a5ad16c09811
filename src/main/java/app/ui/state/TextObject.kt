/*
 * Describes a text row, a header by default, with up to two optional click handlers. It is the
 * only row type here that starts enabled. viewType is read from currentViewType, which starts
 * equal to the constructor's value. Equality, hashing and toString use the text, the initial view
 * type and both handlers.
 */
package app.ui.state

class TextObject(
    val text: String,
    viewType: ViewState.ViewType = ViewState.ViewType.HEADER,
    val onClick1: (() -> Unit)? = null,
    val onClick2: (() -> Unit)? = null
) : ViewState {

    private val initialViewType = viewType

    private var currentViewType = viewType

    override var isEnabled = true

    override val viewType: ViewState.ViewType
        get() {
            return currentViewType
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextObject) return false

        if (text != other.text) return false
        if (initialViewType != other.initialViewType) return false
        if (onClick1 != other.onClick1) return false
        // Null handlers match only null.
        if (onClick2 != other.onClick2) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        // A missing handler adds 0, so the hash stays consistent with equals.
        result = 31 * result + initialViewType.hashCode()
        result = 31 * result + (onClick1?.hashCode() ?: 0)
        result = 31 * result + (onClick2?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TextObject(text=$text, viewType=$initialViewType, onClick1=$onClick1, onClick2=$onClick2)"
    }
}

/*
 * Decides open or closed from the current hour alone and returns that flag paired with the string
 * resource id of the matching message.
 */
package telranex

import app.R.string as StringIds
import com.gartara.android_core.usecases.SimpleUseCase
import java.util.Calendar

class GetOpenStatusUseCase() : SimpleUseCase<Unit, Pair<Boolean, Int>>() {
    override fun doWork(params: Unit): Pair<Boolean, Int> {
        val instance = Calendar.getInstance()
        val hour = instance.get(Calendar.HOUR_OF_DAY)

        var message = StringIds.openMessage
        var isOpen = true
        // Hours 9 through 16 count as open on any weekday or weekend, so 08:59 and 17:00 both give
        // false with the closed message.
        if (hour !in 9..16) {
            message = StringIds.closedMessage
            isOpen = false
        }

        return isOpen to message
    }
}

/*
 * Tells whether the device's current local time is a weekday between 09:00 and 16:59, reading both
 * day and hour from one Calendar snapshot.
 */
package telranex

import com.gartara.android_core.usecases.SimpleUseCase
import java.util.Calendar

class BusinessHoursUseCase : SimpleUseCase<Unit, Boolean>() {

    override fun doWork(params: Unit): Boolean {
        val instance = Calendar.getInstance()

        return isWeekday(instance) && isWithinBusinessHours(instance)
    }

    private fun isWeekday(instance: Calendar): Boolean {
        val day = instance.get(Calendar.DAY_OF_WEEK)

        // Monday to Friday
        return day in 2..6
    }

    private fun isWithinBusinessHours(instance: Calendar): Boolean {
        val hour = instance.get(Calendar.HOUR_OF_DAY)

        // Hour 16 still counts, so 16:59 passes and 17:00 fails.
        return hour in 9..16
    }

    companion object
}

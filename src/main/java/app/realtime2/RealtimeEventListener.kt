/*
 * Receives a parsed realtime event together with its event name and topic.
 */
package app.realtime2

import com.gartara.data.entity.realtimestatus.RealtimeEvent
import java.text.ParseException

interface RealtimeEventListener {
    @Throws(ParseException::class)
    fun onEvent(event: RealtimeEvent, eventName: String, topic: String)
}

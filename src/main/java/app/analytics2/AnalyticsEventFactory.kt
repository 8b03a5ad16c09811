/*
 * Builds an event from a name and a list of key-value pairs, storing each pair as a parameter.
 */
package app.analytics2

import kotlin.Pair

data class AnalyticsEventFactory(override val name: String) : AnalyticsEvent(name) {

    companion object {

        fun <T : Any> build(name: String, properties: List<Pair<String, T>> = emptyList()): AnalyticsEventFactory {
            return AnalyticsEventFactory(name).apply {
                properties.forEach {
                    // A repeated key keeps the last pair's value.
                    putParam(it.first, it.second)
                }
            }
        }

    }

}

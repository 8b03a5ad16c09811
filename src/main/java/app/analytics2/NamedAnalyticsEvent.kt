package app.analytics2

/**
 * An analytics event known by its name, with the parameters put on it. Parameters whose value is
 * null are left out.
 */
class NamedAnalyticsEvent(override val name: String) : AnalyticsEvent(name) {

    companion object EMPTY {

        fun build(name: String, data: List<Pair<String, Any?>> = emptyList()): NamedAnalyticsEvent =
            NamedAnalyticsEvent(name).apply {
                data.forEach { (key, value) -> if (value != null) putParam(key, value) }
            }

        fun create(eventName: String, params: Map<String, Any?> = emptyMap()): NamedAnalyticsEvent =
            build(eventName, params.toList())
    }
}

package app.booking2

/** The ride (trip) id whose saved SOS entry CacheSosUseCase reads. */
data class CachedSosIdParams(val id: String)

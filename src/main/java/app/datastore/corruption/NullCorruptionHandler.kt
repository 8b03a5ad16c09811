package app.datastore.corruption

import androidx.datastore.CorruptionException

/**
 * Corruption handler that swallows the corruption exception and returns `null`.
 */
class NullCorruptionHandler<T> : z0.a_2<T> {
    /**
     * Returns null even when T is non-null; callers must handle a null result.
     */
    override suspend fun a(ex: CorruptionException): T {
        return null as T
    }
}

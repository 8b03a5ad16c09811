package app.datastore.corruption

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

/**
 * Corruption handler that swallows the corruption exception and returns `null`.
 */
class NullCorruptionHandler<T> : CorruptionHandler<T> {
    /**
     * Returns null even when T is non-null; callers must handle a null result.
     */
    override suspend fun handleCorruption(ex: CorruptionException): T {
        return null as T
    }
}

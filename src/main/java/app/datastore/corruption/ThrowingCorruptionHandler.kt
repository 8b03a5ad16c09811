package app.datastore.corruption

import androidx.datastore.CorruptionException

/**
 * Corruption handler that rethrows the corruption exception, so the failing read fails for the
 * caller.
 */
class ThrowingCorruptionHandler<T> : z0.a_2<T> {
    override suspend fun a(ex: CorruptionException): T {
        throw ex
    }
}

/*
 * Declares one operation that clears cached data, reported as a Completable.
 */
package app.repository

import io.reactivex.Completable

interface CacheRepository {
    fun clearCache(): Completable
}

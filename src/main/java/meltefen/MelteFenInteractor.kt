/*
 * Exposes one suspending operation, nuke, callable only from coroutines.
 */
package meltefen

interface MelteFenInteractor {
    suspend fun nuke()
}

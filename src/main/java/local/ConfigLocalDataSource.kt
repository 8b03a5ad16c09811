package local

import kotlinx.coroutines.flow.Flow

/**
 * The wallet to mobile money flow's locally kept config: whether top-up is enabled.
 */
interface ConfigLocalDataSource {
    fun topUpEnabled(): Flow<Boolean>

    suspend fun fetchConfig()
}

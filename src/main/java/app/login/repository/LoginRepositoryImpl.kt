/*
 * Serves TokenRepository by passing each call straight to the token store, so errors, threading
 * and empty results behave just as the store defines them.
 */
package app.login.repository

import app.auth.TokenStore
import app.repository.TokenRepository
import io.reactivex.Completable
import io.reactivex.Single

class LoginRepositoryImpl(private val loginLocalDataSource: TokenStore) : TokenRepository{

    override fun clearTokens(): Completable {
        return loginLocalDataSource.clearTokens()
    }

    override fun getAccessToken(): Single<String> {
        return loginLocalDataSource.getAccessToken()
    }

    override fun getRefreshToken(): Single<String> {
        return loginLocalDataSource.getRefreshToken()
    }
}

/*
 * Exposes the auth API to callers as Rx types: app info is passed through the base class's
 * modifySingle, and an FCM token update is wrapped in a request body and passed through
 * modifySingleSuccess.
 */
package app.auth

import app.di.injection.BaseRemoteDataSource
import com.gartara.data.entity.user.request.UpdateFcmTokenPayload
import com.gartara.data.entity.user.request.UpdateFcmTokenRequest
import com.gartara.data.repository.login.data.AuthApi
import com.gartara.domain.entity.user.AppInfo
import io.reactivex.Completable
import io.reactivex.Single

class AuthRemoteDataSource(
    private val authApi: AuthApi
): BaseRemoteDataSource() {

    fun fetchAppInfo(): Single<AppInfo> = modifySingle(authApi.getAppInfo())

    fun updateFcmToken(fcmFcmTokenPayload: UpdateFcmTokenPayload): Completable {
        return modifySingleSuccess(
            authApi.updateFcmToken(
                body = UpdateFcmTokenRequest(
                    updateFcmTokenPayload = fcmFcmTokenPayload
                )
            )
        ).ignoreElement()
    }
}

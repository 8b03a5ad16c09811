/*
 * Wraps two TopUpApi calls as Completables. ignoreElement discards each response body, so callers
 * only learn whether the call succeeded or failed.
 */
package topup

import app.di.injection.BaseRemoteDataSource
import com.gartara.data.entity.topup.request.SendTopUpRequest
import com.gartara.data.repository.topup.data.TopUpApi
import io.reactivex.Completable

class TopUpRemoteDataSource(private val topUpApi: TopUpApi) : BaseRemoteDataSource() {

    fun requestTopUp(amount: String, phone: String): Completable {
        // This is the two-argument SendTopUpRequest from the data entity package, not the model
        // class of the same name in topup.api.model.
        val sendTopUpRequest = SendTopUpRequest(amount, phone)
        return topUpApi.requestTopUp(sendTopUpRequest)
                .modifySingleRawWithDefaults()
                .ignoreElement()
    }

    fun acknowledgeTopUp(): Completable {
        return topUpApi.topUpAcknowledge()
                .modifySingleSuccessWithDefaults()
                .ignoreElement();
    }
}

/*
 * Returns the rating held by the shared UserSession instance and ignores its parameter; the result
 * may be null.
 */
package agent

import app.core2.UserSession
import com.gartara.android_core.usecases.SimpleUseCase

class GetCashbackPercentageUseCase2 : SimpleUseCase<Any , Double?>() {

    override fun doWork(params: Any): Double? {
        return UserSession.getInstance().rating
    }

}

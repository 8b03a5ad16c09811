/*
 * Turns an Error whose reason is exactly the PIN-mismatch string into PinNotMatch; any other
 * Failure is returned unchanged.
 */
package app.share

import com.gartara.domain.entity.base.Failure

object PinNotMatchFailureMapper: (Failure)-> Failure{
    override operator fun invoke(it: Failure): Failure {
        if(it is Failure.Error && it.reason == "PASSENGER_PIN_NOT_MATCH"){
            return Failure.PinNotMatch
        }
        return it
    }
}

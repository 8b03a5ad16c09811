/*
 * Holds a CancelRideUseCase in a BaseViewModel2 subclass whose body declares nothing further.
 */
package app.injection.module

import app.base.BaseViewModel2
import app.di.factories.CancelRideUseCase

class CancelRideViewModel(private val cancelRideUseCase: CancelRideUseCase) : BaseViewModel2() {
}

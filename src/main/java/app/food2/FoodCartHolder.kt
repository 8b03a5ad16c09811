/*
 * Keeps the current food cart and delivery location as two BehaviorSubjects, both created empty at
 * construction.
 */
package app.food2

import com.gartara.domain.entity.food.FoodCart
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.Service

import io.reactivex.subjects.BehaviorSubject

import app.ride4.ActiveServiceRegistry

class FoodCartHolder : ActiveServiceRegistry<Service.Food>() {
    lateinit var cartSubject: BehaviorSubject<FoodCart>
    lateinit var locationSubject: BehaviorSubject<Location>

    init {
        resetCart()
        resetLocation()
    }

    private fun resetLocation() {
        // Completing the old subject first ends any existing subscriptions instead of leaving them
        // attached to a subject that no longer receives values.
        if (::locationSubject.isInitialized) locationSubject.onComplete()
        locationSubject = BehaviorSubject.create()
    }

    private fun resetCart() {
        if (::cartSubject.isInitialized) cartSubject.onComplete()
        cartSubject = BehaviorSubject.create()
    }
}

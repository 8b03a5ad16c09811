/*
 * Tracks the in-progress food cart and delivery location in BehaviorSubjects. addItemToCart either
 * starts a new cart or checks the merchant and then removes or updates a menu, emitting each
 * change as a copied cart. resetCart and resetLocation complete the current subject and swap in an
 * empty one, so earlier observers must call observeCart or observeLocation again.
 */
package app.food2

import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.food.FoodCart
import com.gartara.domain.entity.food.Menu
import com.gartara.domain.entity.merchant.Merchant
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.Service

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import app.ride4.ActiveServiceTracker

class FoodCartManager : ActiveServiceTracker<Service.Food>() {
    lateinit var cartSubject: BehaviorSubject<FoodCart>
    lateinit var locationSubject: BehaviorSubject<Location>

    init {
        resetCart()
        resetLocation()
    }

    fun addItemToCart(merchant: Merchant, menu: Menu, clearCurrentCart: Boolean): Completable {
        return Completable.fromAction {
            val cart = getCart()
            // Example: with a cart from merchant A, adding from merchant B without
            // clearCurrentCart throws NeedsToOverrideFoodCart, which fromAction turns into
            // onError; a quantity of 0 removes the menu instead.
            if (clearCurrentCart || cart == null) {
                startNewCart(merchant, menu)
            } else {
                ensureSameMerchant(merchant.id)
                if (menu.quantity < 1) removeMenu(menu)
                else addOrUpdateMenu(menu)
            }
        }
    }

    fun addOrUpdateMenu(menu: Menu) {
        val cart = getCart()!!.copy()
        val item = cart.items.firstOrNull { it == menu }
        if (item != null) item.quantity = menu.quantity
        else (cart.items as MutableList<Menu>).add(menu)
        cartSubject.onNext(cart)
    }

    fun checkMerchantCart(merchantId: String?): Completable {
        return Completable.create { emitter ->
            val cart = getCart()
            if (cart != null) {
                // Errors only when a cart exists for a different merchant; a null merchantId
                // mismatches any cart whose merchant id is non-null.
                if (merchantId != cart.merchant.id) emitter.onError(Failure.NeedsToOverrideFoodCart)
                else emitter.onComplete()
            } else emitter.onComplete()
        }
    }

    fun ensureSameMerchant(merchantId: String?) {
        val cart = getCart() ?: return
        val equals = merchantId == cart.merchant.id
        if (!equals) throw Failure.NeedsToOverrideFoodCart
    }

    fun startNewCart(merchant: Merchant, menu: Menu) {
        cartSubject.onNext(FoodCart(merchant, mutableListOf(menu)))
    }

    fun observeLocation(): Observable<Location> {
        // The null check runs at call time, not on subscription.
        return if (locationSubject.value == null) Observable.error(Failure.NotInDatabase)
        else locationSubject
    }

    fun observeCart(): Observable<FoodCart> {
        return cartSubject
    }

    fun getCart(): FoodCart? {
        return cartSubject.value
    }

    fun removeMenu(menu: Menu) {
        val cart = getCart()!!.copy()
        (cart.items as MutableList<Menu>).remove(menu)
        cartSubject.onNext(cart)
        // The empty cart is emitted first, then the subject is completed and replaced, so getCart
        // returns null and the next add starts a new cart.
        if (cart.items.isEmpty()) resetCart()
    }

    fun resetLocation() {
        if (::locationSubject.isInitialized) locationSubject.onComplete()
        locationSubject = BehaviorSubject.create()
    }

    fun resetCart() {
        if (::cartSubject.isInitialized) cartSubject.onComplete()
        cartSubject = BehaviorSubject.create()
    }

    fun updateLocation(location: Location): Completable {
        return Completable.fromAction {
            locationSubject.onNext(location)
        }
    }
}

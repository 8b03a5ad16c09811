/*
 * Describes the food-order bottom sheet for each order stage: whether it can be cancelled or
 * dragged, which fragment fills it, and whether it is hidden. The base class defaults to false and
 * no fragment. Each concrete stage builds its fragment once, at construction, and returns that
 * same instance on every read. Confirming is cancellable but not draggable; picking and preparing
 * are both cancellable and draggable; delivering is the same but hidden.
 */
package food.sheet

import com.gartara.domain.entity.ride.Service
import com.gartara.presentation.ui.services.food.fragments.base.FoodBaseBottomSheetFragment
import com.gartara.presentation.ui.services.food.fragments.foodconfirming.FoodConfirmingFragment
import com.gartara.presentation.ui.services.food.fragments.fooddelivering.FoodDeliveringFragment
import com.gartara.presentation.ui.services.food.fragments.foodpicking.FoodPickingFragment
import com.gartara.presentation.ui.services.food.fragments.foodpreparing.FoodPreparingFragment

sealed class FoodSheetState {

    open val isCancellable: Boolean = false
    open val isDraggable: Boolean = false

    open val fragment: FoodBaseBottomSheetFragment? = null
    open val isHidden: Boolean = false

    /**
     * Common parent for the stages tied to an order, holding the food passed in.
     */
    abstract class FoodOrderState(val food: Service.Food) : FoodSheetState()

    class FoodConfirmingState(food: Service.Food) : FoodOrderState(food) {
        /**
         * Built eagerly, so each new state object brings a new fragment; unlike the other stages,
         * the confirming fragment is created without the food.
         */
        private val sheetFragment: FoodBaseBottomSheetFragment = FoodConfirmingFragment.newInstance()
        override val isCancellable = true
        override val fragment: FoodBaseBottomSheetFragment?
            get() = sheetFragment
        override val isHidden: Boolean
            get() = false
    }

    class FoodPickingState(food: Service.Food) : FoodOrderState(food) {
        private val sheetFragment: FoodBaseBottomSheetFragment = FoodPickingFragment.newInstance(food)
        override val isCancellable = true
        override val isDraggable = true
        override val fragment: FoodBaseBottomSheetFragment?
            get() = sheetFragment
        override val isHidden: Boolean
            get() = false

    }

    class FoodPreparingState(food: Service.Food) : FoodOrderState(food) {
        private val sheetFragment: FoodBaseBottomSheetFragment = FoodPreparingFragment.newInstance(food)
        override val isCancellable = true
        override val isDraggable = true
        override val fragment: FoodBaseBottomSheetFragment?
            get() = sheetFragment
        override val isHidden: Boolean
            get() = false
    }

    class FoodDeliveringState(food: Service.Food) : FoodOrderState(food) {
        private val sheetFragment: FoodBaseBottomSheetFragment = FoodDeliveringFragment.newInstance(food)
        override val isCancellable = true
        override val isDraggable = true
        override val fragment: FoodBaseBottomSheetFragment?
            get() = sheetFragment
        /**
         * Delivering still holds a fragment but reports the sheet as hidden.
         */
        override val isHidden: Boolean
            get() = true
    }
}

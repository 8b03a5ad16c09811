/*
 * Pairs each onboarding direction with the animation resource RideFare supplies.
 */
package news2

import app.databinding.br.RideFare

sealed class UserOnBoardingUI(val animationResId: Int) {
    object Forward : UserOnBoardingUI(RideFare.forwardAnimation)

    object Backward : UserOnBoardingUI(RideFare.backwardAnimation)
}

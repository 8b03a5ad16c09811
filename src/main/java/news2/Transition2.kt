package news2

import app.databinding.br.RideFare

/**
 * Each direction carries the animation resource to play.
 */
sealed class Transition2(val animationResId: Int) {
    object Forward : Transition2(RideFare.forwardAnimation)

    object Backward : Transition2(RideFare.backwardAnimation)
}

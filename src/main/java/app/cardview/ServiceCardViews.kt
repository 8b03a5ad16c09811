package app.cardview

/**
 * A helper class to set states on the [ServiceCardView].
 */
object ServiceCardViews {

    /**
     * JvmStatic lets data-binding layouts call this as a static binding adapter.
     */
    @JvmStatic
    fun setCardAttention(serviceCardView: ServiceCardView, shouldSetAttention: Boolean) {
        serviceCardView.setAttention(shouldSetAttention)
    }

}

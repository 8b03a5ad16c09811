package app.shared.presentation.model.privacypolicy

/** Outcome of the privacy policy screen: ACCEPTED once the server has recorded the acceptance. */
enum class PrivacyPolicyStatus {
    ACCEPTED
}

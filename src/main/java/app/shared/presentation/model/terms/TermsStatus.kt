package app.shared.presentation.model.terms

/** Outcome of the terms and conditions screen: ACCEPTED once the server has recorded the acceptance. */
enum class TermsStatus {
    ACCEPTED
}

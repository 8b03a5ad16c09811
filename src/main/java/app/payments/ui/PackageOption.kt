package app.payments.ui

/**
 * The package a customer picked for a bill (CustomerRef.packageOption); the payment options screen
 * hands its selected PackageOptionUI over as it is.
 */
typealias PackageOption = PackageOptionUI

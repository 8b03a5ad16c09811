/*
 * Holds how many recent beneficiaries to request from the share repository.
 */
package app.di.providers3

data class GetShareRecentBeneficiaryListParams(
    val count: Int,
)

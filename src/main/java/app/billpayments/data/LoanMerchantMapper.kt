/*
 * Builds a single LOANS category from the loan merchants response. Merchants routed to GLOVO are
 * first filtered out for users who are not agents, using the role from the UserSession singleton.
 * Each remaining merchant expands to one Merchant per provider service. The metadata route then
 * sets each Merchant's transfer type.
 */
package app.billpayments.data

import app.core2.UserSession
import customer.BillCategory
import customer.CategoryMerchants
import customer.Merchant
import customer.MerchantProvider
import customer.TransferType
import app.bills.model.UserRole
import java.util.Locale

/**
 * Produces one Merchant per service of every provider, so a merchant with two providers of three
 * services each yields six entries; a merchant with no providers or no services yields none.
 */
private fun mapMerchants(electricity: List<LoanMerchantResponse>): List<Merchant> = buildList {
    electricity.forEach { data ->
        data.merchantProviders.forEach { provider ->
            provider.services.forEach { service ->
                add(
                    Merchant(
                        id = provider.id,
                        logo = data.logoUrl,
                        name = data.name,
                        provider = runCatching {
                            MerchantProvider.valueOf(provider.provider!!.uppercase(Locale.ROOT))
                        }.getOrDefault(MerchantProvider.UNKNOWN),
                        displayName = data.displayName,
                        category = BillCategory.LOANS,
                        services = listOf(service).map { it.toService() },
                        isPrePaid = service.isPrePaid,
                        isEnabled = data.isEnabled
                    ).also {
                        // details is set after construction. A null route or an unmatched route
                        // both default to DOMESTIC.
                        it.details = data.metadataResponse.route?.let { route ->
                            runCatching {
                                TransferType.valueOf(route.uppercase(Locale.ROOT))
                            }.getOrDefault(TransferType.DOMESTIC)
                        } ?: TransferType.DOMESTIC
                    }
                )
            }
        }
    }
}

fun LoanMerchantsDataResponse.toCategories(): List<CategoryMerchants> = buildList {
    // The role is read once per call, so a role change only takes effect on the next mapping.
    val currentUser = UserSession.getInstance().role
    // When loans is null the result is an empty list, with no LOANS category at all.
    data.loans?.let {
        val loans = mapMerchants(
            it.filter { router ->
                // GLOVO-routed merchants are only shown to agents
                val route = router.metadataResponse.route?.uppercase(Locale.getDefault())
                (currentUser == UserRole.AGENT && route == TransferType.GLOVO.name) || route != TransferType.GLOVO.name
            }
        )
        // The category is added even when filtering has removed every merchant.
        add(
            CategoryMerchants(
                billCategory = BillCategory.LOANS,
                merchants = loans
            )
        )
    }
}

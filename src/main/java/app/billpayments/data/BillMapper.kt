/*
 * Converts a merchants response into CategoryMerchants entries for water, electricity, TV and tax,
 * in that order. Each category uses its own mapper. Electricity creates one Merchant per service
 * and takes its logo and names from the service. Water, TV and tax create one Merchant per
 * response, built from that response's first provider. Every mapper turns the provider string into
 * a MerchantProvider in the same way, falling back to UNKNOWN.
 */
package app.billpayments.data

import customer.BillCategory
import customer.CategoryMerchants
import customer.Merchant
import customer.MerchantProvider
import customer.MerchantServices
import java.util.Locale
import app.billpayments.data.MerchantResponse

/**
 * One Merchant per service, taking logo, name and displayName from the service rather than the
 * merchant.
 */
private fun mapElectricity(electricity: List<MerchantResponse>): List<Merchant> = buildList {
    // A null provider list or service list is skipped without error. A merchant with two providers
    // of two services each yields four Merchants. Merchants from the same provider share
    // provider.id. isEnabled always comes from the merchant response, never from the provider.
    electricity.forEach { data ->
        data.merchantProviders?.forEach { provider ->
            provider.services?.forEach { service ->
                add(
                    Merchant(
                        id = provider.id,
                        logo = service.logoUrl,
                        name = service.name,
                        provider = runCatching {
                            // runCatching covers two failures: the null-provider exception thrown
                            // by !! and the exception valueOf throws for an unmatched name. Both
                            // fall back to UNKNOWN. Locale.ROOT keeps the uppercasing the same
                            // whatever the device locale is.
                            MerchantProvider.valueOf(provider.provider!!.uppercase(Locale.ROOT))
                        }.getOrDefault(MerchantProvider.UNKNOWN),
                        displayName = service.displayName,
                        category = BillCategory.ELECTRICITY,
                        services = listOf(service).map { it.toService() },
                        isPrePaid = service.isPrePaid,
                        isEnabled = data.isEnabled
                    )
                )
            }
        }
    }
}

/**
 * Only merchants whose first provider has at least one service are kept, and any later providers
 * are ignored. isPrePaid is taken from that provider's first service.
 */
private fun mapTax(tax: List<MerchantResponse>): List<Merchant> =
    tax.filter { it.merchantProviders?.firstOrNull()?.services?.isNotEmpty() == true }.map {
        Merchant(
            id = it.merchantProviders!!.first().id,
            logo = it.logoUrl,
            name = it.name,
            provider = runCatching {
                MerchantProvider.valueOf(it.merchantProviders!!.first().provider!!.uppercase(Locale.ROOT))
            }.getOrDefault(MerchantProvider.UNKNOWN),
            displayName = it.displayName,
            category = BillCategory.TAX,
            services = it.merchantProviders!!.first().services?.map { data -> data.toService() },
            isPrePaid = it.merchantProviders!!.first().services
                ?.firstOrNull()?.isPrePaid,
            isEnabled = it.isEnabled
        )
    }

/**
 * A merchant with no providers is dropped rather than throwing.
 */
private fun mapTv(tv: List<MerchantResponse>): List<Merchant> =
    tv.filter { it.merchantProviders?.firstOrNull()?.services?.isNotEmpty() == true }.map {
        // isEnabled is taken from the merchant response.
        Merchant(
            id = it.merchantProviders!!.first().id,
            logo = it.logoUrl,
            name = it.name,
            provider = runCatching {
                MerchantProvider.valueOf(it.merchantProviders!!.first().provider!!.uppercase(Locale.ROOT))
            }.getOrDefault(MerchantProvider.UNKNOWN),
            displayName = it.displayName,
            category = BillCategory.TV,
            services = it.merchantProviders!!.first().services?.map { data -> data.toService() },
            isPrePaid = it.merchantProviders!!.first().services
                ?.firstOrNull()?.isPrePaid,
            isEnabled = it.isEnabled
        )
    }

/**
 * No filter is applied here, unlike the TV and tax mappers. Each water response becomes exactly
 * one Merchant.
 */
private fun mapWater(water: List<MerchantResponse>): List<Merchant> = water.map {
    Merchant(
        id = it.merchantProviders!!.first().id,
        logo = it.logoUrl,
        name = it.name,
        provider = runCatching {
            MerchantProvider.valueOf(it.merchantProviders!!.first().provider!!.uppercase(Locale.ROOT))
        }.getOrDefault(MerchantProvider.UNKNOWN),
        displayName = it.displayName,
        category = BillCategory.WATER,
        services = it.merchantProviders!!.first().services?.map { provider -> provider.toService() },
        isPrePaid = it.merchantProviders!!.first().services
            ?.firstOrNull()?.isPrePaid,
        isEnabled = it.isEnabled
    )
}

/**
 * Copies the service fields one to one into the domain MerchantServices.
 */
fun ProvidersServicesResponse.toService() = MerchantServices(
    id = id,
    name = name,
    amount = amount,
    displayName = displayName,
    isPrePaid = isPrePaid,
    logoUrl = logoUrl
)

/**
 * A category is left out when its list is null. An empty list still adds the category, but with no
 * merchants.
 */
fun MerchantsDataResponse.toCategories(): List<CategoryMerchants> =
    buildList {
        data?.water?.let { add(CategoryMerchants(BillCategory.WATER, mapWater(it))) }
        data?.electricity?.let {
            add(
                CategoryMerchants(
                    BillCategory.ELECTRICITY,
                    mapElectricity(it)
                )
            )
        }
        data?.tv?.let { add(CategoryMerchants(BillCategory.TV, mapTv(it))) }
        data?.tax?.let { add(CategoryMerchants(BillCategory.TAX, mapTax(it))) }
    }

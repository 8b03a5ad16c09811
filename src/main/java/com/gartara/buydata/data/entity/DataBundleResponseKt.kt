/*
 * Converts parsed service JSON into domain objects, passing walletCurrency down so every
 * DataBundle is priced in it. The provider id and categories come from the first merchant provider
 * only.
 */
@file:JvmName("DataBundleResponseKt")

package com.gartara.buydata.data.entity

import com.gartara.buydata_api.domain.DataBundle
import com.gartara.buydata_api.domain.DataCategory
import com.gartara.buydata_api.domain.DataProvider

fun ServiceResponse.toDomain(walletCurrency: String?): List<DataProvider> {
    return data!!.map { it.toDomain(walletCurrency) }
}

/**
 * A null services list throws NullPointerException, and an empty one makes first() throw
 * NoSuchElementException; isEnabled is never checked.
 */
fun DataProviderResponse.toDomain(walletCurrency: String?) = DataProvider(
    id = services!!.first().id,
    name = name,
    displayName = displayName,
    logoUrl = logoUrl,
    categories = services!!.first().services!!.map { servicesDataCategoryResponse ->
        DataCategory(
            name = servicesDataCategoryResponse.category,
            bundles = servicesDataCategoryResponse.services!!.map {
                it.toDomain(walletCurrency)
            }
        )
    }
)

fun DataBundleResponse.toDomain(walletCurrency: String?) = DataBundle(
    id = id,
    name = name,
    displayName = displayName,
    description = this.description,
    price = amount,
    priceCurrency = walletCurrency
)

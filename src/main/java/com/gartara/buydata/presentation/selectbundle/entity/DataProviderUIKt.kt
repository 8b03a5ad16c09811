@file:JvmName("DataProviderUIKt")

package com.gartara.buydata.presentation.selectbundle.entity

import com.gartara.buydata_api.domain.DataProvider

/**
 * Domain conversion drops isSelected, and imageUrl is passed as the fourth constructor argument.
 */
fun DataProviderUI.toDomain(): DataProvider {
    return DataProvider(
        this.id,
        this.name,
        this.displayName,
        this.imageUrl,
        this.categories.orEmpty()
    )
}

/**
 * The domain logoUrl maps to imageUrl, and every converted provider starts unselected.
 */
fun DataProvider.toUI(): DataProviderUI {
    return DataProviderUI(
        this.id,
        this.name,
        this.displayName,
        this.logoUrl,
        this.categories,
        isSelected = false
    )
}

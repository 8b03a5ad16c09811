@file:JvmName("DataCategoryUIKt")

package com.gartara.buydata.presentation.selectbundle.entity

import com.gartara.buydata_api.domain.DataCategory

/**
 * The conversion drops isChecked, so selection state never reaches the domain model.
 */
fun DataCategoryUI.toDomain(): DataCategory {
    return DataCategory(this.name, this.bundles.orEmpty())
}

fun DataCategory.toUI(): DataCategoryUI {
    return DataCategoryUI(this.name, this.bundles)
}

/*
 * UI form of a category: an optional name and bundles, plus a checked flag that defaults to false.
 */
package com.gartara.buydata.presentation.selectbundle.entity

import com.gartara.buydata_api.domain.DataBundle

data class DataCategoryUI(
    val name: String?,
    val bundles: List<DataBundle>?,
    val isChecked: Boolean = false
)

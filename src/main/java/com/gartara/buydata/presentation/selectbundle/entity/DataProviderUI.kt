/*
 * UI form of a data provider, with every field nullable and a selection flag that starts false
 * unless it is set.
 */
package com.gartara.buydata.presentation.selectbundle.entity

import com.gartara.buydata_api.domain.DataCategory

data class DataProviderUI(
    val id: String?,
    val name: String?,
    val displayName: String?,
    val imageUrl: String?,
    val categories: List<DataCategory>?,
    val isSelected: Boolean = false
)

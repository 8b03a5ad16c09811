/*
 * Row kinds for the provider list: a provider entry or the single shared loading placeholder.
 */
package com.gartara.buydata.presentation.selectbundle.entity

sealed class DataProviderListObject {
    data class Entry(val provider: DataProviderUI) : DataProviderListObject()
    object Loading : DataProviderListObject()
}

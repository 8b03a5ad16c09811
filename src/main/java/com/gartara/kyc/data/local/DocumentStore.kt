/*
 * Stores the active KYC document as Gson JSON under one DataStore key, and maps each emitted
 * string back to a Document for observers.
 */
package com.gartara.kyc.data.local

import com.gartara.kyc.LibManager
import com.gartara.kyc.core.data.local.DataStoreManager
import com.gartara.kyc_api.domain.Document
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class DocumentStore(private val dataStoreManager: DataStoreManager) {

    fun observeDocument(): Flow<Document?> {
        return dataStoreManager.getString(key = KYC_ACTIVE_DOCUMENT).map { rawDoc ->
            when {
                // The sentinel string "NO_VALUE" means no active document and yields null; any
                // other string is parsed as Document JSON.
                rawDoc == "NO_VALUE" -> null
                else -> LibManager.gson.get().fromJson(rawDoc, Document::class.java)
            }
        }
    }

    suspend fun saveDocument(document: Document) {
        dataStoreManager.saveString(
            key = KYC_ACTIVE_DOCUMENT,
            value = LibManager.gson.get().toJson(document)
        )
    }

    companion object {
        private const val KYC_ACTIVE_DOCUMENT = "ACTIVE_DOCUMENT"
    }
}

/*
 * Immutable record of a document face: its id, tag and URL.
 */
package com.gartara.kyc_api.domain

data class DocumentFace(
        val id: String?,
        val tag: String?,
        val url: String?
)

/*
 * Wraps exactly one SupportInfo value under its data property.
 */
package com.gartara.domain.entity.supportinfo

data class SupportInfoData(
    val data: SupportInfo
)

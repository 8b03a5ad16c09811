/*
 * Holds four values of independent types, each covariant.
 */
package com.gartara.domain.entity.base

data class Quatr<out A, out B, out C, out D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D
)

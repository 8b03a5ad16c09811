/*
 * A status code in an inline value class, unboxed where it is used as Success.
 */
package com.gartara.domain.entity.base

@JvmInline value class Success(val code: Int)

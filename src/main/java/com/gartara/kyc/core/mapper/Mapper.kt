/*
 * Base for one-way conversions: subclasses define the single-item map, which collection reuses for
 * lists.
 */
package com.gartara.kyc.core.mapper

abstract class Mapper<F, T> {
    abstract fun map(source: F) : T
    fun collection(source: List<F>) : List<T> = source.map { map(it) }
}

package com.gartara.domain.entity.base

// Holds a value that may be absent
data class OptionalBox<T>(val value: T?) {
    /**
     * Computed once at construction; it is true only when value is null.
     */
    val isEmpty = value == null

    companion object {
        fun <T> empty(): OptionalBox<T> = OptionalBox(null)
    }
}

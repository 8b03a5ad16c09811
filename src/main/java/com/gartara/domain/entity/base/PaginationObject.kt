/*
 * Wraps one page of results with page-number metadata and optional hit-count metadata.
 */
package com.gartara.domain.entity.base

/**
 * The page objects
 */

data class PaginationObject<out T> (
    val list: List<T>,
    val meta: Meta,
    val hitsMeta: HitsMeta? = null
) {
    data class HitsMeta (
        val total: Int,
        val namOfHitsReceived: Int,
        val totalHitReceivedSoFar: Int
    ) {
        /**
         * True only when the hits so far plus this batch equal total exactly; for example, 40 + 20
         * == 60.
         */
        val isLastPage : Boolean
            get() = totalHitReceivedSoFar + namOfHitsReceived == total
    }

    data class Meta (
        val currentPage: Int,
        val lastPage: Int,
        val total:Int
    ) {
        /**
         * A result with total 0 is never the last page, even when currentPage equals lastPage.
         */
        val isLastPage : Boolean
            get() = (currentPage == lastPage && total>0)
    }
}

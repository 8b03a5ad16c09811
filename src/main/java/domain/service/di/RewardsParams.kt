/*
 * Holds the earned filter and paging arguments, which are passed unchanged to the promo rewards
 * query.
 */
package domain.service.di

class RewardsParams(
    val isEarned: Boolean?, val limit: Int, val offset: Int)

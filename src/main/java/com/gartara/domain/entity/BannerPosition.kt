/*
 * Placement of a banner, parcelled by constant name in Banner.
 */
package com.gartara.domain.entity

enum class BannerPosition {
    BOTTOM,
    TOP
}

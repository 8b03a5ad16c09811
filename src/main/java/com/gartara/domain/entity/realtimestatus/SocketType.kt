/*
 * Lists socket categories, with ALL as a constant beside the four single ones.
 */
package com.gartara.domain.entity.realtimestatus

enum class SocketType {
    RIDE, SEND, FOOD, TOP_UP, ALL
}

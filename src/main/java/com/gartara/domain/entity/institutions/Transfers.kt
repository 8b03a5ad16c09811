/*
 * Lists mobile money institutions for transfers; the list itself may be null.
 */
package com.gartara.domain.entity.institutions

data class Transfers(
    val mobileMoney: List<Institution>?
)

/*
 * Holds one chat message with its trip, text, optional image and status flags. date defaults to
 * the creation time in epoch milliseconds.
 */
package com.gartara.domain.entity.messaging

data class ChatMessage(val id: String,
                       val tripID: String = "TRIP_ID",
                       val message:String,
                       val isMyMessage: Boolean = false,
                       val imageUrl: String? = null,
                       val date: Long = System.currentTimeMillis(),
                       val isSeen:Boolean = false,
                       val isMissed: Boolean = false
)

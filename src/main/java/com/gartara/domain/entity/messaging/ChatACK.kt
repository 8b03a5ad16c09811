/*
 * Wraps one id string; equality and copying come from the data class.
 */
package com.gartara.domain.entity.messaging

data class ChatACK(val id: String)

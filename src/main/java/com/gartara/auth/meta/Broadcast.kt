/*
 * Names two string keys for SMS retriever broadcast actions and data.
 */
package com.gartara.auth.meta

object Broadcast {
    const val SMS_RETRIEVER_ACTION = "SMS_RETRIEVER_ACTION"
    const val SMS_RETRIEVER_DATA = "SMS_RETRIEVER_DATA"
}

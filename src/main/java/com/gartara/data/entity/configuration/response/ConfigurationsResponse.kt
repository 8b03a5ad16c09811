package com.gartara.data.entity.configuration.response

/**
 * This is the limit of 5 on additional drop-offs in this file.
 */
private const val SEND_ADDITIONAL_DROP_OFF_LIMIT = 5

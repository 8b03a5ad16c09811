/*
 * Lets response models convert themselves into domain objects; @Throws exposes checked exceptions
 * to Java.
 */
package com.gartara.domain.entity.base

import java.io.IOException
import java.text.ParseException

import org.json.JSONException

interface ResponseObject<out DomainObject> {
    @Throws(IOException::class, ParseException::class, JSONException::class)
    fun toDomain(): DomainObject
}

/*
 * Has no fields, so Gson writes an instance as an empty object.
 */
package com.gartara.data.entity.realtimestatus

class EmptyPayload

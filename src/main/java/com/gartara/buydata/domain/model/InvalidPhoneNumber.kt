/*
 * Singleton MessageException for an invalid phone number; every use shares one instance.
 */
package com.gartara.buydata.domain.model

import error.MessageException

object InvalidPhoneNumber : MessageException()

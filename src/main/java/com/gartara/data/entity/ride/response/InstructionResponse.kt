/*
 * Carries the pickup and delivery instruction texts from JSON and converts them unchanged, nulls
 * included, into SendDetails.Instruction.
 */
package com.gartara.data.entity.ride.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.ride.SendDetails

class InstructionResponse(
    @SerializedName("pickup") val pickUp: String?,
    @SerializedName("delivery") val delivery: String?
) : ResponseObject<SendDetails.Instruction> {
    override fun toDomain(): SendDetails.Instruction {
        return SendDetails.Instruction(pickUp, delivery)
    }
}

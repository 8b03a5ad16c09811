/*
 * Maps an ISDN identity response to ISDNIdentityVerification, leaving out the account id and phone
 * number.
 */
package com.gartara.kyc.data.entity

import com.gartara.kyc_api.domain.ISDNIdentityVerification

internal fun ISDNIdentityResponse.toDomain() = ISDNIdentityVerification(
            firstName = gartaraFirstName,
            lastName = gartaraLastName,
            verifiedName = apruveName,
            score = matchScore
        )

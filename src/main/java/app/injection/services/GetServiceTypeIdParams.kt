/*
 * Carries the known service type whose numeric service id is looked up.
 */
package app.injection.services

import com.gartara.domain.entity.configuration.KnownServiceTypes

data class GetServiceTypeIdParams(
    val knownServiceTypes: KnownServiceTypes
)

/*
 * Pairs a service type with a service id for location lookups.
 */
package app.di.factories

import com.gartara.domain.entity.configuration.KnownServiceTypes

class ServiceLocationParams(
    val serviceType: KnownServiceTypes,
    val serviceId: String
)

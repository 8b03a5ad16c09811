/*
 * Holds the active send service through the generic registry typed to Service.Send.
 */
package app.ride6

import app.ride4.ActiveServiceRegistry
import com.gartara.domain.entity.ride.Service

class SendServiceResponse : ActiveServiceRegistry<Service.Send>()

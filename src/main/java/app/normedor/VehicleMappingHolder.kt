/*
 * Holds a replaceable list of vehicle mappings; setting clears and refills one internal list, so a
 * list obtained from the getter changes whenever new mappings are set.
 */
package app.normedor

import com.gartara.domain.entity.normedor.NormeDorVehicleMapping

class VehicleMappingHolder {

    private val mappingList = mutableListOf<NormeDorVehicleMapping>()

    var mappings: List<NormeDorVehicleMapping>
        get() = mappingList
        set(value) {
            mappingList.clear()
            mappingList.addAll(value)
        }

}

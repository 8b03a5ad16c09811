/*
 * Shows the list of ongoing rides in a RecyclerView, one OngoingRideView per ride, and passes a
 * tapped ride back through the onClickRide callback. ListAdapter uses RideDiffCallback to diff
 * each new list it is given, matching rides by id and redrawing a row when the rides are no longer
 * equal. The holder builds its title, vehicle number and image URL from the ride's safeVehicle,
 * with text fallbacks when the vehicle is absent or of another type.
 */
package app.ride.list

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.ride.OngoingRideView
import com.gartara.domain.entity.ride.GartaRa
import com.gartara.domain.entity.ride.SafeCar
import com.gartara.domain.entity.ride.Service.Ride

class OnGoingRideAdapter(
    private val onClickRide: (service: Ride) -> Unit
) : ListAdapter<Ride, OnGoingRideAdapter.RideViewHolder>(OnGoingRideAdapter.RideDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RideViewHolder {
        return RideViewHolder.Factory.create(parent, onClickRide)
    }

    override fun onBindViewHolder(holder: RideViewHolder, position: Int) {
        holder.bind(position, getItem(position))
    }

    class RideDiffCallback : DiffUtil.ItemCallback<Ride>() {
        override fun areContentsTheSame(oldItem: Ride, newItem: Ride): Boolean {
            return oldItem == newItem
        }

        /**
         * Matching by id lets a ride whose fields changed be updated in place instead of being
         * removed and inserted.
         */
        override fun areItemsTheSame(oldItem: Ride, newItem: Ride): Boolean {
            return oldItem.id == newItem.id
        }
    }

    class RideViewHolder(
        private val sbOnGoingRideRequestItem: OngoingRideView,
        private val onClickRide: (service: Ride) -> Unit
    ) : RecyclerView.ViewHolder(sbOnGoingRideRequestItem) {

        /**
         * Builds the row view in code from the parent's context, with no layout inflation.
         */
        companion object Factory {
            fun create(
                parent: ViewGroup,
                onClickRide: (service: Ride) -> Unit
            ): RideViewHolder {
                return RideViewHolder(
                    OngoingRideView(parent.context),
                    onClickRide
                )
            }
        }

        fun bind(
            position: Int,
            ride: Ride
        ) {
            with(sbOnGoingRideRequestItem) {
                val driverName = with(ride.safeVehicle) {
                    // When safeVehicle is null both name parts become empty strings, so the
                    // resource is still formatted.
                    context.getString(R.string.drive_name, this?.firstName ?: "", this?.lastName ?: "")
                }

                // The count is one-based, so the row at position 0 is titled with "1".
                val title = context.getString(R.string.ongoing_ride_count, (position + 1).toString(), driverName)

                // Only SafeCar and GartaRa vehicles give a number string; any other type, or null,
                // shows an empty string.
                val vehicleNumber = when (val safeVehicle = ride.safeVehicle) {
                    is SafeCar -> context.getString(R.string.car_number, safeVehicle.carNumber?.uppercase() ?: 0)
                    is GartaRa -> context.getString(R.string.helmet_number, safeVehicle.sbNumber)
                    else -> ""
                }

                // The two vehicle types keep their picture under different fields, and a missing
                // URL becomes an empty string instead of null.
                val imageUrl = when (val safeVehicle = ride.safeVehicle) {
                    is SafeCar -> safeVehicle.imageUrl
                    is GartaRa -> safeVehicle.photoUrl
                    else -> null
                } ?: ""

                bindAddresses(ride.origin.address, ride.destination.address)
                bindTrip(title, vehicleNumber, imageUrl)

                setOnClick { onClickRide(ride) }
            }
        }
    }
}

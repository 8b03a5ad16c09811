/*
 * Stores the owner on the view under the saved_state_owner tag.
 */
package restarter

import android.view.View

fun View.setViewOwner(owner: VehicleTierType) {
   setTag(R.id.saved_state_owner, owner)
}

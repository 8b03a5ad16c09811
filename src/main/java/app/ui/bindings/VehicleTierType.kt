package app.ui.bindings

import androidx.lifecycle.LiveData

/**
 * The promo info dialog's state: the dialog is shown while showEvent holds data and closed when
 * it is cleared.
 */
class VehicleTierType(val showEvent: LiveData<PromoXDialogData?>)

/*
 * Holds the booking flow's current RideState in a LiveData and moves it forward as UI actions and
 * ride events call in. Most state-changing methods run the same pipeline: ask the current state
 * for a derived state through one of its own transition methods, use the result to either sync or
 * stop driver location updates, log old and new, and publish the result only if it differs. Ride
 * events that carry a Service.Ride build a fresh state from that ride when none is held yet.
 * Alongside the state it keeps the loaded ride summaries and the chosen summary and wallet
 * estimate, which the lookups and notifyAddresses read. Most methods do nothing until
 * startRideFlow or one of those ride events has set a first state.
 */
package app.factories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.booking.RidePlaceSelected
import app.booking.RideState
import app.booking.toSelected

import com.gartara.domain.entity.business_trip.BusinessRequest
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.OnBehalfPassengerData
import com.gartara.domain.entity.ride.RideSummaryUI
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.ride.TierType
import com.gartara.domain.entity.ride.WalletEstimate

import app.domain.ride.RideEndReason
import app.domain.ride.StopType

import logging.Logger2 as Logger

/**
 * isNewLocationSelectionScreens only picks branches inside handleNextAction and is exposed by
 * getNewLocationSelection. syncDriverLocationUpdate runs after a transition whose result has
 * isPickUpCleared set and carries a ride. stopDriverLocationUpdate runs after every other
 * transition. Neither callback runs on the fallback paths that build a state from a ride, nor in
 * showSummaryInfo or setBusinessTripNote.
 */
class RideStateManager(
	private val isNewLocationSelectionScreens: Boolean,
	private val syncDriverLocationUpdate: (ride: Service.Ride) -> Unit,
	private val stopDriverLocationUpdate: () -> Unit
) {

	/**
	 * Cache that findSummaryByTier searches. It only changes through setSummaries.
	 */
	private val summaries = mutableListOf<RideSummaryUI>()
	/**
	 * Single source of truth for the flow. Every transition reads stateSource.value and writes it
	 * back, so all writes are expected on the main thread. The one exception is startRideFlow,
	 * which uses postValue.
	 */
	private val stateSource = MutableLiveData<RideState>()
	/**
	 * Read-only view of the same LiveData, handed to observers through getState and read by
	 * getCurrentState.
	 */
	private val state: LiveData<RideState> = stateSource

	/**
	 * Set only by applySummary, and only while a state exists. It takes precedence in
	 * notifyAddresses and findSummaryByTier.
	 */
	private var selectedSummary: RideSummaryUI? = null
	/**
	 * Set by selectEstimate even when no state exists. Its wallet type is the key
	 * findEstimateByTier matches against in other tiers.
	 */
	private var selectedEstimate: WalletEstimate? = null

	/**
	 * Replaces the cache's contents by copying the elements, so later changes to the caller's list
	 * are not seen here. selectedSummary is left as is, even if it is no longer in the new list.
	 */
	fun setSummaries(list: List<RideSummaryUI>) {
		summaries.clear()
		summaries.addAll(list)
	}

	fun selectSummary(ui: RideSummaryUI) {
		// Record-and-apply lives in applySummary. With no current state nothing is recorded, so
		// isSelectedSummary stays false.
		applySummary(ui)
	}

	fun selectEstimate(estimate: WalletEstimate) {
		// The wallet uuid is pushed into the state before the estimate is stored. If no state
		// exists only the stored estimate changes.
		applyWalletUuid(estimate.wallet.uuid)
		selectedEstimate = estimate
	}

	fun resetState() {
		// With no state yet the whole block is skipped. Inside run, `this` is the old RideState,
		// not the manager.
		stateSource.value?.run {
			// getResetState is the state's own transition. The manager never builds the new value
			// itself here.
			getResetState().also {
				// Sync needs a Service.Ride, which only the three ride-carrying subtypes below
				// expose. Any other subtype with a cleared pickup falls to
				// stopDriverLocationUpdate, just like an uncleared one.
				if (it.isPickUpCleared) {
					when (it) {
						is RideState.RideBooking -> syncDriverLocationUpdate(it.ride)
						is RideState.ExpressRideRequest -> syncDriverLocationUpdate(it.ride)
						is RideState.DraftRideState -> syncDriverLocationUpdate(it.ride)
						else -> stopDriverLocationUpdate()
					}
				} else {
					// Stopping is issued on every transition where the pickup is not cleared, even
					// if updates were already stopped, so the callback must tolerate repeated
					// calls.
					stopDriverLocationUpdate()
				}


				// Logged before the equality check, so unchanged transitions still appear in the
				// log.
				Logger.writer.log("TEST_RIDE_FLOW BOTTOM_STATE_UPDATE OLD:$this ==> NEW:${it}")

				// Uses RideState equality to skip a no-op assignment. Assigning an equal value
				// would still notify every observer.
				if (it != this)
					stateSource.value = it
			}
		}
	}

	fun clearBusinessRequest() {
		stateSource.value?.run {
			// Inside run, the RideState receiver is searched before the manager, so this call
			// resolves to the state's clearBusinessRequest rather than recursing into this method.
			clearBusinessRequest().also {
				if (it.isPickUpCleared) {
					when (it) {
						is RideState.RideBooking -> syncDriverLocationUpdate(it.ride)
						is RideState.ExpressRideRequest -> syncDriverLocationUpdate(it.ride)
						is RideState.DraftRideState -> syncDriverLocationUpdate(it.ride)
						else -> stopDriverLocationUpdate()
					}
				} else {
					stopDriverLocationUpdate()
				}


				Logger.writer.log("TEST_RIDE_FLOW BOTTOM_STATE_UPDATE OLD:$this ==> NEW:${it}")

				if (it != this)
					stateSource.value = it
			}
		}
	}

	fun setPinRequired(required: Boolean) {
		stateSource.value?.run {
			// The Boolean is forwarded as-is to the state's withComingSoonFlag, which decides what
			// it changes.
			withComingSoonFlag(required).also {
				if (it.isPickUpCleared) {
					when (it) {
						is RideState.RideBooking -> syncDriverLocationUpdate(it.ride)
						is RideState.ExpressRideRequest -> syncDriverLocationUpdate(it.ride)
						is RideState.DraftRideState -> syncDriverLocationUpdate(it.ride)
						else -> stopDriverLocationUpdate()
					}
				} else {
					stopDriverLocationUpdate()
				}


				Logger.writer.log("TEST_RIDE_FLOW BOTTOM_STATE_UPDATE OLD:$this ==> NEW:${it}")

				if (it != this)
					stateSource.value = it
			}
		}
	}

	fun startRideFlow(
		rideType: RideType,
		businessTrip: Boolean,
		businessRequest: BusinessRequest?,
		comingSoon: Boolean
	) {
		// postValue delivers asynchronously on the main thread. A getCurrentState call made right
		// after this may still return the old state, and a setValue made before delivery is
		// overwritten when the posted value lands.
		stateSource.postValue(
			RideState.startRide(
				rideType,
				businessTrip,
				businessRequest,
				comingSoon
			)
		)
	}

	fun onRideCompleted() {
		stateSource.value?.run {
			// The state's newRide produces the state that follows a completed ride.
			// handleNextAction also reaches this method from RideState.BookingDetails.
			newRide().also {
				if (it.isPickUpCleared) {
					when (it) {
						is RideState.RideBooking -> syncDriverLocationUpdate(it.ride)
						is RideState.ExpressRideRequest -> syncDriverLocationUpdate(it.ride)
						is RideState.DraftRideState -> syncDriverLocationUpdate(it.ride)
						else -> stopDriverLocationUpdate()
					}
				} else {
					stopDriverLocationUpdate()
				}


				Logger.writer.log("TEST_RIDE_FLOW BOTTOM_STATE_UPDATE OLD:$this ==> NEW:${it}")

				if (it != this)
					stateSource.value = it
			}
		}
	}

	fun onRideAssigned(ride: Service.Ride) {
		// getCurrentState and stateSource.value return the same object. The elvis branch therefore
		// runs only when no state exists, because the inner block always yields the non-null
		// derived state.
		getCurrentState()?.run {
			stateSource.value?.run {
				setRideDetails(ride).also {
					if (it.isPickUpCleared) {
						when (it) {
							is RideState.RideBooking -> syncDriverLocationUpdate(it.ride)
							is RideState.ExpressRideRequest -> syncDriverLocationUpdate(it.ride)
							is RideState.DraftRideState -> syncDriverLocationUpdate(it.ride)
							else -> stopDriverLocationUpdate()
						}
					} else {
						stopDriverLocationUpdate()
					}


					Logger.writer.log("TEST_RIDE_FLOW BOTTOM_STATE_UPDATE OLD:$this ==> NEW:${it}")

					if (it != this)
						stateSource.value = it
				}
			}
		} ?: run {
			// First-state path: no sync or stop callback, no log, and the state is assigned
			// unconditionally.
			stateSource.value = createRideState(ride).setRideDetails(ride)
		}
	}


	fun onRidePickedUp(ride: Service.Ride) {
		getCurrentState()?.run {
			stateSource.value?.run {
				setStartedRide(ride).also {
					if (it.isPickUpCleared) {
						// No subtype check here: the type setStartedRide returns carries a ride
						// directly, so sync is called whenever the pickup is cleared.
						syncDriverLocationUpdate(it.ride)
					} else {
						stopDriverLocationUpdate()
					}

					Logger.writer.log("TEST_RIDE_FLOW BOTTOM_STATE_UPDATE OLD:$this ==> NEW:${it}")

					if (it != this)
						stateSource.value = it
				}
			}
		} ?: run {
			// Fallback for a pickup event that arrives before any other state: the state is built
			// from the ride, then marked as started.
			stateSource.value = createRideState(ride).setStartedRide(ride)
		}
	}

	fun onRideStarted(ride: Service.Ride) {
		getCurrentState()?.run {
			stateSource.value?.run {
				setFare(ride).also {
					if (it.isPickUpCleared) {
						syncDriverLocationUpdate(it.ride)
					} else {
						stopDriverLocationUpdate()
					}

					Logger.writer.log("TEST_RIDE_FLOW BOTTOM_STATE_UPDATE OLD:$this ==> NEW:${it}")

					if (it != this)
						stateSource.value = it
				}
			}
		} ?: run {
			stateSource.value = createRideState(ride).setFare(ride)
		}
	}

	fun onLocationChanged(location: Location) {
		stateSource.value?.run {
			setCurrentLocation(location).also {
				if (it.isPickUpCleared) {
					when (it) {
						is RideState.RideBooking -> syncDriverLocationUpdate(it.ride)
						is RideState.ExpressRideRequest -> syncDriverLocationUpdate(it.ride)
						is RideState.DraftRideState -> syncDriverLocationUpdate(it.ride)
						else -> stopDriverLocationUpdate()
					}
				} else {
					stopDriverLocationUpdate()
				}

				Logger.writer.log("TEST_RIDE_FLOW BOTTOM_STATE_UPDATE OLD:$this ==> NEW:${it}")

				if (it != this)
					stateSource.value = it
			}
		}
	}

	fun clearRide() {
		stateSource.value?.run {
			// Resolves to the state's clearRide because of the run receiver, not to this method.
			clearRide().also {
				if (it.isPickUpCleared) {
					when (it) {
						is RideState.RideBooking -> syncDriverLocationUpdate(it.ride)
						is RideState.ExpressRideRequest -> syncDriverLocationUpdate(it.ride)
						is RideState.DraftRideState -> syncDriverLocationUpdate(it.ride)
						else -> stopDriverLocationUpdate()
					}
				} else {
					stopDriverLocationUpdate()
				}

				Logger.writer.log("TEST_RIDE_FLOW BOTTOM_STATE_UPDATE OLD:$this ==> NEW:${it}")

				if (it != this)
					stateSource.value = it
			}
		}
	}

	fun setRideLocked(locked: Boolean) {
		stateSource.value?.run {
			// The locked flag goes to the state's serCancelFlag under that exact name.
			serCancelFlag(locked).also {
				if (it.isPickUpCleared) {
					when (it) {
						is RideState.RideBooking -> syncDriverLocationUpdate(it.ride)
						is RideState.ExpressRideRequest -> syncDriverLocationUpdate(it.ride)
						is RideState.DraftRideState -> syncDriverLocationUpdate(it.ride)
						else -> stopDriverLocationUpdate()
					}
				} else {
					stopDriverLocationUpdate()
				}

				Logger.writer.log("TEST_RIDE_FLOW BOTTOM_STATE_UPDATE OLD:$this ==> NEW:${it}")

				if (it != this)
					stateSource.value = it
			}
		}
	}

	fun onDestinationUpdate(stop: StopType, withServiceButton: Boolean, clearLocation: Boolean,
							forceDragStep: Boolean) {
		stateSource.value?.run {
			// All four flags are passed through unchanged. handleNextAction calls this with
			// (DROP_OFF, false, true, false) to move from pickup to drop-off and clear the
			// location, and with (DROP_OFF, false, false, false) to move without clearing.
			changeStopTypeAndClearPickUp(
				stop,
				withServiceButton,
				clearLocation,
				forceDragStep
			).also {
				if (it.isPickUpCleared) {
					when (it) {
						is RideState.RideBooking -> syncDriverLocationUpdate(it.ride)
						is RideState.ExpressRideRequest -> syncDriverLocationUpdate(it.ride)
						is RideState.DraftRideState -> syncDriverLocationUpdate(it.ride)
						else -> stopDriverLocationUpdate()
					}
				} else {
					stopDriverLocationUpdate()
				}

				Logger.writer.log("TEST_RIDE_FLOW BOTTOM_STATE_UPDATE OLD:$this ==> NEW:${it}")

				if (it != this)
					stateSource.value = it
			}
		}
	}

	fun onStopReached(stop: StopType, isFastest: Boolean) {
		stateSource.value?.run {
			// handleNextAction passes isFastest true from ComingSoonState and false from the
			// summary and warning states.
			forceDropOffType(stop, isFastest).also {
				if (it.isPickUpCleared) {
					when (it) {
						is RideState.RideBooking -> syncDriverLocationUpdate(it.ride)
						is RideState.ExpressRideRequest -> syncDriverLocationUpdate(it.ride)
						is RideState.DraftRideState -> syncDriverLocationUpdate(it.ride)
						else -> stopDriverLocationUpdate()
					}
				} else {
					stopDriverLocationUpdate()
				}

				Logger.writer.log("TEST_RIDE_FLOW BOTTOM_STATE_UPDATE OLD:$this ==> NEW:${it}")

				if (it != this)
					stateSource.value = it
			}
		}
	}

	fun onRideReceived(ride: Service.Ride) {
		// withRequestDetails is applied to whichever state is current; the subtype of that state
		// decides the outcome.
		getCurrentState()?.run {
			stateSource.value?.run {
				withRequestDetails(ride).also {
					if (it.isPickUpCleared) {
						when (it) {
							is RideState.RideBooking -> syncDriverLocationUpdate(it.ride)
							is RideState.ExpressRideRequest -> syncDriverLocationUpdate(it.ride)
							is RideState.DraftRideState -> syncDriverLocationUpdate(it.ride)
							else -> stopDriverLocationUpdate()
						}
					} else {
						stopDriverLocationUpdate()
					}


					Logger.writer.log("TEST_RIDE_FLOW BOTTOM_STATE_UPDATE OLD:$this ==> NEW:${it}")

					if (it != this)
						stateSource.value = it
				}
			}
		} ?: run {
			// With no prior state, withRequestDetails is applied to a freshly built state.
			stateSource.value = createRideState(ride).withRequestDetails(ride)
		}
	}

	/** A requested ride that the server rematches to another driver: the rematching state. */
	fun onRematchRequested(ride: Service.Ride) {
		// Same current-or-fresh split as onRideReceived: an existing state is asked to rematch,
		// otherwise one built from the ride is.
		getCurrentState()?.run {
			stateSource.value?.run {
				rematch(ride).also {
					if (it.isPickUpCleared) {
						when (it) {
							is RideState.RideBooking -> syncDriverLocationUpdate(it.ride)
							is RideState.ExpressRideRequest -> syncDriverLocationUpdate(it.ride)
							is RideState.DraftRideState -> syncDriverLocationUpdate(it.ride)
							else -> stopDriverLocationUpdate()
						}
					} else {
						stopDriverLocationUpdate()
					}

					Logger.writer.log("TEST_RIDE_FLOW BOTTOM_STATE_UPDATE OLD:$this ==> NEW:${it}")

					if (it != this)
						stateSource.value = it
				}
			}
		} ?: run {
			// Built and published without calling either location callback.
			stateSource.value = createRideState(ride).rematch(ride)
		}
	}

	fun setPairedNumber(pairedNumber: Int? = null) {
		stateSource.value?.run {
			// A null pairedNumber, the default, is passed on to assignDriver as-is.
			assignDriver(pairedNumber).also {
				if (it.isPickUpCleared) {
					when (it) {
						is RideState.RideBooking -> syncDriverLocationUpdate(it.ride)
						is RideState.ExpressRideRequest -> syncDriverLocationUpdate(it.ride)
						is RideState.DraftRideState -> syncDriverLocationUpdate(it.ride)
						else -> stopDriverLocationUpdate()
					}
				} else {
					stopDriverLocationUpdate()
				}


				Logger.writer.log("TEST_RIDE_FLOW BOTTOM_STATE_UPDATE OLD:$this ==> NEW:${it}")

				if (it != this)
					stateSource.value = it
			}
		}
	}

	fun onNearPickup() {
		stateSource.value?.run {
			// The literal 50 is handed to the state's nearPickUp; this manager attaches no other
			// meaning to it.
			nearPickUp(50).also {
				if (it.isPickUpCleared) {
					when (it) {
						is RideState.RideBooking -> syncDriverLocationUpdate(it.ride)
						is RideState.ExpressRideRequest -> syncDriverLocationUpdate(it.ride)
						is RideState.DraftRideState -> syncDriverLocationUpdate(it.ride)
						else -> stopDriverLocationUpdate()
					}
				} else {
					stopDriverLocationUpdate()
				}

				Logger.writer.log("TEST_RIDE_FLOW BOTTOM_STATE_UPDATE OLD:$this ==> NEW:${it}")

				if (it != this)
					stateSource.value = it
			}
		}
	}

	fun onRideDropped(ride: Service.Ride) {
		getCurrentState()?.run {
			stateSource.value?.run {
				// Like onRidePickedUp, the result of onRideEnded exposes its ride directly, so no
				// subtype dispatch is needed before syncing.
				onRideEnded(ride).also {
					if (it.isPickUpCleared) {
						syncDriverLocationUpdate(it.ride)
					} else {
						stopDriverLocationUpdate()
					}


					Logger.writer.log("TEST_RIDE_FLOW BOTTOM_STATE_UPDATE OLD:$this ==> NEW:${it}")

					if (it != this)
						stateSource.value = it
				}
			}
		} ?: run {
			stateSource.value = createRideState(ride).onRideEnded(ride)
		}
	}

	fun setRouteMode(reason: RideEndReason) {
		stateSource.value?.run {
			// handleNextAction calls this with RideEndReason.NORMAL from the card and summary
			// states.
			withRouteMode(reason).also {
				if (it.isPickUpCleared) {
					when (it) {
						is RideState.RideBooking -> syncDriverLocationUpdate(it.ride)
						is RideState.ExpressRideRequest -> syncDriverLocationUpdate(it.ride)
						is RideState.DraftRideState -> syncDriverLocationUpdate(it.ride)
						else -> stopDriverLocationUpdate()
					}
				} else {
					stopDriverLocationUpdate()
				}

				Logger.writer.log("TEST_RIDE_FLOW BOTTOM_STATE_UPDATE OLD:$this ==> NEW:${it}")

				if (it != this)
					stateSource.value = it
			}
		}
	}

	fun onRideFinished() {
		stateSource.value?.run {
			// Clears the payment method on the current state; the summaries and the selected
			// summary and estimate are left untouched.
			withClearedPaymentMethod().also {
				if (it.isPickUpCleared) {
					when (it) {
						is RideState.RideBooking -> syncDriverLocationUpdate(it.ride)
						is RideState.ExpressRideRequest -> syncDriverLocationUpdate(it.ride)
						is RideState.DraftRideState -> syncDriverLocationUpdate(it.ride)
						else -> stopDriverLocationUpdate()
					}
				} else {
					stopDriverLocationUpdate()
				}

				Logger.writer.log("TEST_RIDE_FLOW BOTTOM_STATE_UPDATE OLD:$this ==> NEW:${it}")

				if (it != this)
					stateSource.value = it
			}
		}
	}

	fun setDriverLocation(location: RidePlaceSelected) {
		stateSource.value?.run {
			// Despite the method name, the location goes to the state's setDropOff.
			// getDriverLocation reads the same dropOff back.
			setDropOff(location).also {
				if (it.isPickUpCleared) {
					when (it) {
						is RideState.RideBooking -> syncDriverLocationUpdate(it.ride)
						is RideState.ExpressRideRequest -> syncDriverLocationUpdate(it.ride)
						is RideState.DraftRideState -> syncDriverLocationUpdate(it.ride)
						else -> stopDriverLocationUpdate()
					}
				} else {
					stopDriverLocationUpdate()
				}


				Logger.writer.log("TEST_RIDE_FLOW BOTTOM_STATE_UPDATE OLD:$this ==> NEW:${it}")

				if (it != this)
					stateSource.value = it
			}
		}
	}

	fun setStopType(stop: StopType) {
		stateSource.value?.run {
			// Passes the stop type to the state's changeBottomState.
			changeBottomState(stop).also {
				if (it.isPickUpCleared) {
					when (it) {
						is RideState.RideBooking -> syncDriverLocationUpdate(it.ride)
						is RideState.ExpressRideRequest -> syncDriverLocationUpdate(it.ride)
						is RideState.DraftRideState -> syncDriverLocationUpdate(it.ride)
						else -> stopDriverLocationUpdate()
					}
				} else {
					stopDriverLocationUpdate()
				}

				Logger.writer.log("TEST_RIDE_FLOW BOTTOM_STATE_UPDATE OLD:$this ==> NEW:${it}")

				if (it != this)
					stateSource.value = it
			}
		}
	}

	fun setOnBehalfPassenger(data: OnBehalfPassengerData) {
		stateSource.value?.run {
			// The passenger data goes through the state's setSheetState.
			setSheetState(data).also {
				if (it.isPickUpCleared) {
					when (it) {
						is RideState.RideBooking -> syncDriverLocationUpdate(it.ride)
						is RideState.ExpressRideRequest -> syncDriverLocationUpdate(it.ride)
						is RideState.DraftRideState -> syncDriverLocationUpdate(it.ride)
						else -> stopDriverLocationUpdate()
					}
				} else {
					stopDriverLocationUpdate()
				}


				Logger.writer.log("TEST_RIDE_FLOW BOTTOM_STATE_UPDATE OLD:$this ==> NEW:${it}")

				if (it != this)
					stateSource.value = it
			}
		}
	}

	/**
	 * Plain equality against the stored selection. It returns false for every summary while
	 * nothing is selected.
	 */
	fun isSelectedSummary(summary: RideSummaryUI) = summary == selectedSummary

	fun setPickupLocation(location: RidePlaceSelected) {
		stateSource.value?.run {
			// Counterpart of setDriverLocation: this value is what getPickupLocation later
			// returns.
			setPickUp(location).also {
				if (it.isPickUpCleared) {
					when (it) {
						is RideState.RideBooking -> syncDriverLocationUpdate(it.ride)
						is RideState.ExpressRideRequest -> syncDriverLocationUpdate(it.ride)
						is RideState.DraftRideState -> syncDriverLocationUpdate(it.ride)
						else -> stopDriverLocationUpdate()
					}
				} else {
					stopDriverLocationUpdate()
				}

				Logger.writer.log("TEST_RIDE_FLOW BOTTOM_STATE_UPDATE OLD:$this ==> NEW:${it}")

				if (it != this)
					stateSource.value = it
			}
		}
	}

	fun onRideReset() {
		stateSource.value?.run {
			// Resolves to the state's own resetState, not the manager's. The manager's resetState
			// uses getResetState instead, so the two can publish different states.
			resetState().also {
				if (it.isPickUpCleared) {
					when (it) {
						is RideState.RideBooking -> syncDriverLocationUpdate(it.ride)
						is RideState.ExpressRideRequest -> syncDriverLocationUpdate(it.ride)
						is RideState.DraftRideState -> syncDriverLocationUpdate(it.ride)
						else -> stopDriverLocationUpdate()
					}
				} else {
					stopDriverLocationUpdate()
				}

				Logger.writer.log("TEST_RIDE_FLOW BOTTOM_STATE_UPDATE OLD:$this ==> NEW:${it}")

				if (it != this)
					stateSource.value = it
			}
		}
	}

	private fun applySummary(ui: RideSummaryUI) {
		// The selection is recorded only when a state exists, and before the transition, so
		// isSelectedSummary is already true while observers react to the new state.
		stateSource.value?.run {
			// The qualified this is required: inside run, `this` is the RideState.
			this@RideStateManager.selectedSummary = ui
			// Both places are converted with toSelected, and the summary's tier type is passed
			// along with its estimate id and polyline.
			setPriceEstimate(
				ui.origin.toSelected(),
				ui.dropOff.toSelected(),
				ui.priceEstimateId,
				ui.priceEstimatePolyline,
				ui.tierData.tierType
			).also {
				if (it.isPickUpCleared) {
					when (it) {
						is RideState.RideBooking -> syncDriverLocationUpdate(it.ride)
						is RideState.ExpressRideRequest -> syncDriverLocationUpdate(it.ride)
						is RideState.DraftRideState -> syncDriverLocationUpdate(it.ride)
						else -> stopDriverLocationUpdate()
					}
				} else {
					stopDriverLocationUpdate()
				}


				Logger.writer.log("TEST_RIDE_FLOW BOTTOM_STATE_UPDATE OLD:$this ==> NEW:${it}")

				if (it != this)
					stateSource.value = it
			}
		}
	}

	private fun applyWalletUuid(uuid: String) {
		stateSource.value?.run {
			// The uuid comes from the selected estimate's wallet via selectEstimate.
			setWalletUuid(uuid).also {
				if (it.isPickUpCleared) {
					when (it) {
						is RideState.RideBooking -> syncDriverLocationUpdate(it.ride)
						is RideState.ExpressRideRequest -> syncDriverLocationUpdate(it.ride)
						is RideState.DraftRideState -> syncDriverLocationUpdate(it.ride)
						else -> stopDriverLocationUpdate()
					}
				} else {
					stopDriverLocationUpdate()
				}


				Logger.writer.log("TEST_RIDE_FLOW BOTTOM_STATE_UPDATE OLD:$this ==> NEW:${it}")

				if (it != this)
					stateSource.value = it
			}
		}
	}

	/**
	 * Leaves the detailed summary for the next sheet, the card list (RideState.DpoRideCard), keeping
	 * the booking. Nothing happens without a state.
	 */
	fun advanceState() {
		stateSource.value?.run {
			// Built from the current booking only, whatever the current subtype is.
			RideState.DpoRideCard(booking).also {
				// Stops updates unconditionally, with no pickup check. The new state may still be
				// skipped below if it equals the old one.
				stopDriverLocationUpdate()

				Logger.writer.log("TEST_RIDE_FLOW BOTTOM_STATE_UPDATE OLD:$this ==> NEW:${it}")

				if (it != this)
					stateSource.value = it
			}
		}
	}

	/**
	 * Leaves the detailed summary for its price summary (RideState.RideSummaryInfo), keeping the
	 * booking; its recalculate button sets the route mode back. Outside the summary nothing changes.
	 */
	fun showSummaryInfo() {
		(stateSource.value as? RideState.RideSummaryDetailed)?.run {
			RideState.RideSummaryInfo(booking).also {
				Logger.writer.log("TEST_RIDE_FLOW BOTTOM_STATE_UPDATE OLD:$this ==> NEW:${it}")

				// Assigned without an equality check.
				stateSource.value = it
			}
		}
	}

	/**
	 * Keeps the business trip's note in the booking of the summary (the only sheet that asks for
	 * it); in any other state nothing changes.
	 */
	fun setBusinessTripNote(note: String) {
		(stateSource.value as? RideState.RideSummaryDetailed)?.run {
			// A copy with only tripNote replaced. An identical note yields an equal state, which
			// is not republished.
			copy(booking = booking.copy(tripNote = note)).also {
				Logger.writer.log("TEST_RIDE_FLOW BOTTOM_STATE_UPDATE OLD:$this ==> NEW:${it}")

				if (it != this)
					stateSource.value = it
			}
		}
	}

	/**
	 * Orders the summary's ride: the searching sheet (RideState.StandardRideRequest with no ride yet)
	 * requests it from the booking, unpaired (a refused driver number stays behind). Outside the
	 * summary nothing changes.
	 */
	fun requestRide() {
		(stateSource.value as? RideState.RideSummaryDetailed)?.run {
			// The pairing is dropped from the copied booking.
			RideState.StandardRideRequest(booking.copy(pairNumber = null)).also {
				// Searching for a driver never syncs driver location.
				stopDriverLocationUpdate()

				Logger.writer.log("TEST_RIDE_FLOW BOTTOM_STATE_UPDATE OLD:$this ==> NEW:${it}")

				stateSource.value = it
			}
		}
	}

	/**
	 * Returns the dropOff of the current state, the same value setDriverLocation writes. Null with
	 * no state.
	 */
	fun getDriverLocation() = getCurrentState()?.dropOff

	fun setPaymentMethod(paymentMethod: String) {
		stateSource.value?.run {
			withPaymentMethod(paymentMethod).also {
				if (it.isPickUpCleared) {
					when (it) {
						is RideState.RideBooking -> syncDriverLocationUpdate(it.ride)
						is RideState.ExpressRideRequest -> syncDriverLocationUpdate(it.ride)
						is RideState.DraftRideState -> syncDriverLocationUpdate(it.ride)
						else -> stopDriverLocationUpdate()
					}
				} else {
					stopDriverLocationUpdate()
				}

				Logger.writer.log("TEST_RIDE_FLOW BOTTOM_STATE_UPDATE OLD:$this ==> NEW:${it}")

				if (it != this)
					stateSource.value = it
			}
		}
	}

	/**
	 * False when there is no state, no business request, or a lockLocation that is not true.
	 */
	fun isLocationLocked() = getCurrentState()?.businessRequest?.lockLocation == true

	fun getPickupLocation() = getCurrentState()?.pickUp

	/**
	 * The read-only LiveData for observers, never the mutable source.
	 */
	fun getState() = state

	/**
	 * May lag behind a pending startRideFlow post, since it reads the last delivered value.
	 */
	fun getCurrentState() = state.value

	fun getRideType() = getCurrentState()?.rideType

	private fun createRideState(ride: Service.Ride) = RideState.fromRide(ride)

	fun hasBusinessRequest() = getCurrentState()?.businessRequest != null

	/**
	 * Each of these queries falls back to false when no state exists.
	 */
	fun hasActiveRide() = getCurrentState()?.hasValidPickUp ?: false

	/**
	 * Same flag that gates syncDriverLocationUpdate in the transitions.
	 */
	fun isInRide() = getCurrentState()?.isPickUpCleared ?: false

	fun getNewLocationSelection() = isNewLocationSelectionScreens

	fun isRideInProgress() = getCurrentState()?.isComingSoon ?: false

	/**
	 * Inclusive bound: 50f returns true and 50.1f returns false.
	 */
	fun isWithinPickupRange(pickupDropOffDistance: Float): Boolean {
		val distance = 50f
		return pickupDropOffDistance <= distance
	}

	/**
	 * setStopsSecondTypeNextPress is accepted but not invoked by any branch below.
	 */
	fun handleNextAction(
		action: Int,
		lockedLocation: () -> Unit,
		returnDefaultFallback: () -> Unit,
		setStopsFirstTypeNextPress: () -> Unit,
		setStopsSecondTypeNextPress: () -> Unit,
		skip: () -> Unit
	) {

		// A locked location overrides every action unless a standard request is already searching.
		// lockedLocation runs and nothing else happens, whatever the action number.
		if (isLocationLocked() && getCurrentState() !is RideState.StandardRideRequest) {
			lockedLocation()
			return
		}

		// Actions 3 and 4 get the state-specific handling below; any other action falls back
		when (action) {
			3, 4 -> {

				// A pending custom popup takes priority over the state's own handling for actions
				// 3 and 4. Inside let, `action` is the popup lambda, and return leaves
				// handleNextAction so the popup is not also followed by a transition.
				getCurrentState()?.customPopup?.let { action ->
					action()
					return
				}

				// Dispatch by the current state's type. A null state lands in else and calls
				// returnDefaultFallback.
				when (val current = getCurrentState()) {
					is RideState.BookingDetails -> onRideCompleted()
					is RideState.PlaceBookingDetails -> when (action) {

						3 -> {
							setStopsFirstTypeNextPress()
						}

						// Example: action 4 on PlaceBookingDetails in PICK_UP mode with old
						// screens calls onDestinationUpdate(DROP_OFF, false, true, false). With
						// new screens it calls returnDefaultFallback. Other modes do nothing.
						4 -> when (current.mode) {

							StopType.DROP_OFF -> returnDefaultFallback()

							StopType.PICK_UP -> {
								if (isNewLocationSelectionScreens)
									returnDefaultFallback()
								else if (!isNewLocationSelectionScreens)
									onDestinationUpdate(
										StopType.DROP_OFF,
										false,
										true,
										false
									)

							}

							else -> {}
						}
					}

					is RideState.PlaceDrag -> when {

						// With new screens the drag keeps its current mode and does not clear the
						// location. With old screens only PICK_UP moves on to drop-off, and any
						// other mode falls back.
						isNewLocationSelectionScreens -> onDestinationUpdate(
							current.mode,
							false,
							false,
							false
						)

						current.mode == StopType.PICK_UP -> onDestinationUpdate(
							StopType.DROP_OFF,
							false,
							true,
							false
						)

						else -> returnDefaultFallback()
					}

					is RideState.ComingSoonState -> when (current.mode) {
						// Each mode reports reaching that same stop, with isFastest set.
						StopType.DROP_OFF -> onStopReached(StopType.DROP_OFF, true)
						StopType.PICK_UP -> onStopReached(StopType.PICK_UP, true)
						else -> {}
					}

					is RideState.RideSummaryDetailed -> when {
						// Summary and warning states share the same rule: new screens go to
						// drop-off without clearing, old screens report the pickup stop reached
						// without isFastest.
						isNewLocationSelectionScreens -> onDestinationUpdate(
							StopType.DROP_OFF,
							false,
							false,
							false
						)

						!isNewLocationSelectionScreens -> onStopReached(StopType.PICK_UP, false)
					}

					is RideState.StandardRideRequest,
					is RideState.ScheduledRideState -> skip()

					is RideState.SimilarAddressesWarning,
					is RideState.FarPickupAddressWarning -> when {
						isNewLocationSelectionScreens -> onDestinationUpdate(
							StopType.DROP_OFF,
							false,
							false,
							false
						)

						!isNewLocationSelectionScreens -> onStopReached(StopType.PICK_UP, false)
					}

					is RideState.PrimitiveRideCard,
					is RideState.CancellableRideCard,
					is RideState.RideSummaryBasic ->
						setRouteMode(RideEndReason.NORMAL)

					is RideState.DpoRideCard -> setRouteMode(RideEndReason.NORMAL)
					is RideState.RideSummaryInfo -> setRouteMode(RideEndReason.NORMAL)
					else -> returnDefaultFallback()
				}
			}

			else -> returnDefaultFallback()
		}
	}

	/**
	 * onMap always runs first, even when no addresses are sent.
	 */
	fun notifyAddresses(
		onBicycle: (polyline: String, origin: String, dropOff: String) -> Unit,
		onMap: () -> Unit
	) {
		onMap()

		// A selected summary wins. Only without one are rides in StandardRideRequest or
		// ScheduledRideState used, and only when their ride is present.
		selectedSummary?.let { notifySummaryAddresses(it, onBicycle) } ?: run {
			when (val state = getCurrentState()) {
				is RideState.StandardRideRequest -> state.ride?.let {
					notifyRideAddresses(
						it,
						onBicycle
					)
				}

				is RideState.ScheduledRideState -> state.ride?.let {
					notifyRideAddresses(
						it,
						onBicycle
					)
				}

				else -> Unit
			}
		}
	}

	/**
	 * A null tier returns the current selection. Otherwise the first cached summary with that tier
	 * is returned, or null if none matches.
	 */
	fun findSummaryByTier(tierType: TierType? = null): RideSummaryUI? {
		return if (tierType == null) selectedSummary else {
			summaries.find { it.tierData.tierType == tierType }
		}
	}

	/**
	 * Finds the estimate in another tier that uses the same wallet type as the selected estimate.
	 * With no estimate selected the right side of the comparison is null, so only an estimate
	 * whose wallet type equals null would match.
	 */
	fun findEstimateByTier(tierType: TierType? = null): WalletEstimate? {
		return if (tierType == null) selectedEstimate else {
			val summary = findSummaryByTier(tierType)
			summary?.estimatesList?.find { estimate ->
				estimate.wallet.walletType == selectedEstimate?.wallet?.walletType
			}
		}
	}

	private inline fun notifyIfNotBlank(
		notify: (polyline: String, origin: String, dropOff: String) -> Unit,
		polyline: String?,
		origin: String?,
		dropOff: String?
	) {
		// Nulls become empty strings, so the callback always receives non-null values.
		val safePolyline = polyline.orEmpty()
		val safeOrigin = origin.orEmpty()
		val safeDropOff = dropOff.orEmpty()
		// Only the polyline gates the call. A present polyline with a null origin still notifies,
		// with origin passed as an empty string, while a blank polyline suppresses the call
		// entirely.
		if (safePolyline.isNotBlank()) {
			notify(safePolyline, safeOrigin, safeDropOff)
		}
	}

	private fun notifyRideAddresses(
		ride: Service.Ride, notify: (polyline: String, origin: String, dropOff: String) -> Unit
	) {
		notifyIfNotBlank(
			notify,
			ride.priceEstimatePolyline,
			ride.origin?.address,
			ride.destination?.address
		)
	}

	private fun notifySummaryAddresses(
		summary: RideSummaryUI,
		notify: (polyline: String, origin: String, dropOff: String) -> Unit
	) {
		notifyIfNotBlank(
			notify,
			summary.polyline,
			summary.origin.address,
			summary.dropOff.address
		)
	}

	/**
	 * The popup is stored in the state; handleNextAction invokes it in place of the state-based
	 * handling for actions 3 and 4. Passing null is forwarded as-is.
	 */
	fun setCustomPopup(popup: (() -> Unit)?) {
		stateSource.value?.run {
			withCustomPopup(popup).also {
				if (it.isPickUpCleared) {
					when (it) {
						is RideState.RideBooking -> syncDriverLocationUpdate(it.ride)
						is RideState.ExpressRideRequest -> syncDriverLocationUpdate(it.ride)
						is RideState.DraftRideState -> syncDriverLocationUpdate(it.ride)
						else -> stopDriverLocationUpdate()
					}
				} else {
					stopDriverLocationUpdate()
				}

				Logger.writer.log("TEST_RIDE_FLOW BOTTOM_STATE_UPDATE OLD:$this ==> NEW:${it}")

				if (it != this)
					stateSource.value = it
			}
		}
	}

}
